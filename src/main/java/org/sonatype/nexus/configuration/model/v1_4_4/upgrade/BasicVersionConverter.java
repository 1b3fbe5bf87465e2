/*
 * Converts a configuration object graph from the v1_4_3 model into the v1_4_4 model, copying field
 * by field with values carried over unchanged. Each model type has a pair of methods: the
 * one-argument form creates a fresh v1_4_4 object and delegates to the two-argument form, which
 * fills the given target and returns it. Composite types call the one-argument converters of their
 * children, so convertConfiguration walks the whole tree, from repositories down to
 * authentication, schedules and notification targets. A null source yields null at every level,
 * and every collection is rebuilt as a new ArrayList. No state is kept between calls.
 */
package org.sonatype.nexus.configuration.model.v1_4_4.upgrade;

import java.util.List;

import org.sonatype.nexus.configuration.model.v1_4_4.CErrorReporting;
import org.sonatype.nexus.configuration.model.v1_4_4.CHttpProxySettings;
import org.sonatype.nexus.configuration.model.v1_4_4.CLocalStorage;
import org.sonatype.nexus.configuration.model.v1_4_4.CMirror;
import org.sonatype.nexus.configuration.model.v1_4_4.CNotification;
import org.sonatype.nexus.configuration.model.v1_4_4.CNotificationTarget;
import org.sonatype.nexus.configuration.model.v1_4_4.CPathMappingItem;
import org.sonatype.nexus.configuration.model.v1_4_4.CPlugin;
import org.sonatype.nexus.configuration.model.v1_4_4.CProps;
import org.sonatype.nexus.configuration.model.v1_4_4.CRemoteAuthentication;
import org.sonatype.nexus.configuration.model.v1_4_4.CRemoteConnectionSettings;
import org.sonatype.nexus.configuration.model.v1_4_4.CRemoteHttpProxySettings;
import org.sonatype.nexus.configuration.model.v1_4_4.CRemoteNexusInstance;
import org.sonatype.nexus.configuration.model.v1_4_4.CRemoteStorage;
import org.sonatype.nexus.configuration.model.v1_4_4.CRepository;
import org.sonatype.nexus.configuration.model.v1_4_4.CRepositoryGrouping;
import org.sonatype.nexus.configuration.model.v1_4_4.CRepositoryTarget;
import org.sonatype.nexus.configuration.model.v1_4_4.CRestApiSettings;
import org.sonatype.nexus.configuration.model.v1_4_4.CRouting;
import org.sonatype.nexus.configuration.model.v1_4_4.CScheduleConfig;
import org.sonatype.nexus.configuration.model.v1_4_4.CScheduledTask;
import org.sonatype.nexus.configuration.model.v1_4_4.CSmtpConfiguration;
import org.sonatype.nexus.configuration.model.v1_4_4.Configuration;

/**
 * The class has no fields, so one instance can serve any number of conversions, and its methods
 * can be called in any order.
 */
public class BasicVersionConverter implements VersionConverter
{
    /**
     * The composite converters call this form, so every nested object in the result is newly
     * created and never shared with an earlier conversion.
     */
    public CErrorReporting convertCErrorReporting( org.sonatype.nexus.configuration.model.v1_4_3.CErrorReporting obj )
    {
        return convertCErrorReporting( obj, new CErrorReporting() );
    }

    /**
     * Copies into a target supplied by the caller, so one method covers both fresh allocation and
     * filling an existing object. Any field of c that is not set below keeps the value it already
     * had.
     */
    public CErrorReporting convertCErrorReporting( org.sonatype.nexus.configuration.model.v1_4_3.CErrorReporting obj,
                                                   CErrorReporting c )
    {
        // The null check runs before any setter, so a null source leaves c untouched and returns
        // null rather than c. A caller that passed its own target must not assume it comes back.
        if ( obj == null )
        {
            return null;
        }

        // Values pass straight through with no translation: an old enabled flag of true becomes a
        // new enabled flag of true, and each string field keeps the same reference.
        c.setEnabled( obj.isEnabled() );

        c.setJiraUrl( obj.getJiraUrl() );

        c.setJiraProject( obj.getJiraProject() );

        c.setJiraUsername( obj.getJiraUsername() );

        // The password goes across exactly as the old model returns it, with no re-encoding step
        // here.
        c.setJiraPassword( obj.getJiraPassword() );

        c.setUseGlobalProxy( obj.isUseGlobalProxy() );

        return c;
    }

    public CHttpProxySettings convertCHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_3.CHttpProxySettings obj )
    {
        return convertCHttpProxySettings( obj, new CHttpProxySettings() );
    }

    public CHttpProxySettings convertCHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_3.CHttpProxySettings obj,
                                                         CHttpProxySettings c )
    {
        if ( obj == null )
        {
            return null;
        }

        c.setEnabled( obj.isEnabled() );

        // Port and proxy policy are copied without any range or value check.
        c.setPort( obj.getPort() );

        c.setProxyPolicy( obj.getProxyPolicy() );

        return c;
    }

    public CLocalStorage convertCLocalStorage( org.sonatype.nexus.configuration.model.v1_4_3.CLocalStorage obj )
    {
        return convertCLocalStorage( obj, new CLocalStorage() );
    }

    public CLocalStorage convertCLocalStorage( org.sonatype.nexus.configuration.model.v1_4_3.CLocalStorage obj,
                                               CLocalStorage c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Provider and URL are copied verbatim; no path or URL normalization happens here.
        c.setProvider( obj.getProvider() );

        c.setUrl( obj.getUrl() );

        return c;
    }

    public CMirror convertCMirror( org.sonatype.nexus.configuration.model.v1_4_3.CMirror obj )
    {
        return convertCMirror( obj, new CMirror() );
    }

    public CMirror convertCMirror( org.sonatype.nexus.configuration.model.v1_4_3.CMirror obj, CMirror c )
    {
        if ( obj == null )
        {
            return null;
        }

        // A mirror carries only its id and URL, so this conversion is a plain two-field copy.
        c.setId( obj.getId() );

        c.setUrl( obj.getUrl() );

        return c;
    }

    public CNotification convertCNotification( org.sonatype.nexus.configuration.model.v1_4_3.CNotification obj )
    {
        return convertCNotification( obj, new CNotification() );
    }

    public CNotification convertCNotification( org.sonatype.nexus.configuration.model.v1_4_3.CNotification obj,
                                               CNotification c )
    {
        if ( obj == null )
        {
            return null;
        }

        c.setEnabled( obj.isEnabled() );

        // A new list is built instead of passing on obj.getNotificationTargets(), so the new model
        // is never handed the old object's list instance.
        List notificationTargets = new java.util.ArrayList();
        // This requires getNotificationTargets() to return a non-null collection, because a null
        // would throw NullPointerException at iterator(). Each element goes through
        // convertCNotificationTarget, and a null element converts to null. The list therefore
        // keeps its size and order: three old targets, one of them null, give three entries with
        // the null in the same position.
        for ( java.util.Iterator it1 = obj.getNotificationTargets().iterator(); it1.hasNext(); )
        {
            // The raw Iterator yields Object, so this cast fixes the element type; an element of
            // any other class would raise ClassCastException here.
            org.sonatype.nexus.configuration.model.v1_4_3.CNotificationTarget oldElement =
                (org.sonatype.nexus.configuration.model.v1_4_3.CNotificationTarget) it1.next();

            notificationTargets.add( convertCNotificationTarget( oldElement ) );
        }

        c.setNotificationTargets( notificationTargets );

        return c;
    }

    public CNotificationTarget convertCNotificationTarget( org.sonatype.nexus.configuration.model.v1_4_3.CNotificationTarget obj )
    {
        return convertCNotificationTarget( obj, new CNotificationTarget() );
    }

    public CNotificationTarget convertCNotificationTarget( org.sonatype.nexus.configuration.model.v1_4_3.CNotificationTarget obj,
                                                           CNotificationTarget c )
    {
        if ( obj == null )
        {
            return null;
        }

        c.setTargetId( obj.getTargetId() );

        // The strings are immutable, so copying references gives the new object its own list
        // without duplicating the strings. Roles, users and externals are handled by three
        // independent loops, and each passes its setter a list built only from the old object's
        // entries.
        List targetRoles = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getTargetRoles().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            targetRoles.add( oldElement );
        }

        c.setTargetRoles( targetRoles );

        List targetUsers = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getTargetUsers().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            targetUsers.add( oldElement );
        }

        c.setTargetUsers( targetUsers );

        List targetExternals = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getTargetExternals().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            targetExternals.add( oldElement );
        }

        c.setTargetExternals( targetExternals );

        return c;
    }

    public CPathMappingItem convertCPathMappingItem( org.sonatype.nexus.configuration.model.v1_4_3.CPathMappingItem obj )
    {
        return convertCPathMappingItem( obj, new CPathMappingItem() );
    }

    public CPathMappingItem convertCPathMappingItem( org.sonatype.nexus.configuration.model.v1_4_3.CPathMappingItem obj,
                                                     CPathMappingItem c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Id, group id and route type are copied as they are; the route type value is not checked
        // against any set of known types.
        c.setId( obj.getId() );

        c.setGroupId( obj.getGroupId() );

        c.setRouteType( obj.getRouteType() );

        // Route patterns and repository ids stay plain strings, and nothing here checks that the
        // named repositories exist in the converted configuration.
        List routePatterns = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getRoutePatterns().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            routePatterns.add( oldElement );
        }

        c.setRoutePatterns( routePatterns );

        List repositories = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getRepositories().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            repositories.add( oldElement );
        }

        c.setRepositories( repositories );

        return c;
    }

    public CPlugin convertCPlugin( org.sonatype.nexus.configuration.model.v1_4_3.CPlugin obj )
    {
        return convertCPlugin( obj, new CPlugin() );
    }

    public CPlugin convertCPlugin( org.sonatype.nexus.configuration.model.v1_4_3.CPlugin obj,
                                   CPlugin c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Type, id, name and status are copied with no translation of their values.
        c.setType( obj.getType() );

        c.setId( obj.getId() );

        c.setName( obj.getName() );

        c.setStatus( obj.getStatus() );

        // The external configuration is handed to the setter exactly as the old model returns it,
        // with no conversion step.
        c.setExternalConfiguration( obj.getExternalConfiguration() );

        return c;
    }

    public CProps convertCProps( org.sonatype.nexus.configuration.model.v1_4_3.CProps obj )
    {
        return convertCProps( obj, new CProps() );
    }

    public CProps convertCProps( org.sonatype.nexus.configuration.model.v1_4_3.CProps obj, CProps c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Each key/value pair is converted on its own, so duplicate keys across several CProps are
        // neither detected nor merged.
        c.setKey( obj.getKey() );

        c.setValue( obj.getValue() );

        return c;
    }

    public CRemoteAuthentication convertCRemoteAuthentication( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteAuthentication obj )
    {
        return convertCRemoteAuthentication( obj, new CRemoteAuthentication() );
    }

    public CRemoteAuthentication convertCRemoteAuthentication( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteAuthentication obj,
                                                               CRemoteAuthentication c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Credentials, NTLM fields and key or trust store settings are all copied verbatim,
        // passwords included.
        c.setUsername( obj.getUsername() );

        c.setPassword( obj.getPassword() );

        c.setNtlmHost( obj.getNtlmHost() );

        c.setNtlmDomain( obj.getNtlmDomain() );

        c.setTrustStore( obj.getTrustStore() );

        c.setTrustStorePassword( obj.getTrustStorePassword() );

        c.setKeyStore( obj.getKeyStore() );

        c.setKeyStorePassword( obj.getKeyStorePassword() );

        return c;
    }

    public CRemoteConnectionSettings convertCRemoteConnectionSettings( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteConnectionSettings obj )
    {
        return convertCRemoteConnectionSettings( obj, new CRemoteConnectionSettings() );
    }

    public CRemoteConnectionSettings convertCRemoteConnectionSettings( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteConnectionSettings obj,
                                                                       CRemoteConnectionSettings c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Timeout and retry count are copied without bounds checks; a retry count of zero stays
        // zero.
        c.setConnectionTimeout( obj.getConnectionTimeout() );

        c.setRetrievalRetryCount( obj.getRetrievalRetryCount() );

        c.setQueryString( obj.getQueryString() );

        c.setUserAgentCustomizationString( obj.getUserAgentCustomizationString() );

        return c;
    }

    public CRemoteHttpProxySettings convertCRemoteHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteHttpProxySettings obj )
    {
        return convertCRemoteHttpProxySettings( obj, new CRemoteHttpProxySettings() );
    }

    public CRemoteHttpProxySettings convertCRemoteHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteHttpProxySettings obj,
                                                                     CRemoteHttpProxySettings c )
    {
        if ( obj == null )
        {
            return null;
        }

        // The block-inheritance flag and the host and port are copied as plain values.
        c.setBlockInheritance( obj.isBlockInheritance() );

        c.setProxyHostname( obj.getProxyHostname() );

        c.setProxyPort( obj.getProxyPort() );

        // Nested authentication goes through the one-argument converter, so it is always a new
        // CRemoteAuthentication, or null when the old proxy settings had none.
        c.setAuthentication( convertCRemoteAuthentication( obj.getAuthentication() ) );

        // The non-proxy host list is rebuilt string by string and requires getNonProxyHosts() to
        // be non-null.
        List nonProxyHosts = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getNonProxyHosts().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            nonProxyHosts.add( oldElement );
        }

        c.setNonProxyHosts( nonProxyHosts );

        return c;
    }

    public CRemoteNexusInstance convertCRemoteNexusInstance( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteNexusInstance obj )
    {
        return convertCRemoteNexusInstance( obj, new CRemoteNexusInstance() );
    }

    public CRemoteNexusInstance convertCRemoteNexusInstance( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteNexusInstance obj,
                                                             CRemoteNexusInstance c )
    {
        if ( obj == null )
        {
            return null;
        }

        c.setAlias( obj.getAlias() );

        c.setInstanceUrl( obj.getInstanceUrl() );

        return c;
    }

    public CRemoteStorage convertCRemoteStorage( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteStorage obj )
    {
        return convertCRemoteStorage( obj, new CRemoteStorage() );
    }

    public CRemoteStorage convertCRemoteStorage( org.sonatype.nexus.configuration.model.v1_4_3.CRemoteStorage obj,
                                                 CRemoteStorage c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Provider and URL are copied first; the nested settings below are converted separately.
        c.setProvider( obj.getProvider() );

        c.setUrl( obj.getUrl() );

        // Authentication, connection settings and HTTP proxy settings are converted independently,
        // so a null in any one of them makes only that field null and the rest of the conversion
        // continues.
        c.setAuthentication( convertCRemoteAuthentication( obj.getAuthentication() ) );

        c.setConnectionSettings( convertCRemoteConnectionSettings( obj.getConnectionSettings() ) );

        // The inherit flag and the explicit proxy settings are copied together, without checking
        // one against the other.
        c.setInheritHttpProxySettings( obj.isInheritHttpProxySettings() );

        c.setHttpProxySettings( convertCRemoteHttpProxySettings( obj.getHttpProxySettings() ) );

        // Remote storage keeps its own mirror list, separate from the repository's list. If the
        // same old CMirror object appears in both lists, it is converted twice into two unrelated
        // new objects.
        List mirrors = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getMirrors().iterator(); it1.hasNext(); )
        {
            mirrors.add( convertCMirror( (org.sonatype.nexus.configuration.model.v1_4_3.CMirror) it1.next() ) );
        }

        c.setMirrors( mirrors );

        return c;
    }

    public CRepository convertCRepository( org.sonatype.nexus.configuration.model.v1_4_3.CRepository obj )
    {
        return convertCRepository( obj, new CRepository() );
    }

    public CRepository convertCRepository( org.sonatype.nexus.configuration.model.v1_4_3.CRepository obj,
                                           CRepository c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Identity, provider, path and status fields are copied unchanged, including the not-found
        // cache flag and its TTL.
        c.setId( obj.getId() );

        c.setName( obj.getName() );

        c.setProviderRole( obj.getProviderRole() );

        c.setProviderHint( obj.getProviderHint() );

        c.setPathPrefix( obj.getPathPrefix() );

        c.setLocalStatus( obj.getLocalStatus() );

        c.setNotFoundCacheActive( obj.isNotFoundCacheActive() );

        c.setNotFoundCacheTTL( obj.getNotFoundCacheTTL() );

        c.setUserManaged( obj.isUserManaged() );

        c.setExposed( obj.isExposed() );

        c.setBrowseable( obj.isBrowseable() );

        c.setWritePolicy( obj.getWritePolicy() );

        c.setIndexable( obj.isIndexable() );

        c.setSearchable( obj.isSearchable() );

        // A repository with no local or remote storage gets null for that field, because the
        // nested converter returns null for a null source.
        c.setLocalStorage( convertCLocalStorage( obj.getLocalStorage() ) );

        c.setRemoteStorage( convertCRemoteStorage( obj.getRemoteStorage() ) );

        // The repository's own mirrors are converted one by one, with order preserved and null
        // entries kept as nulls.
        List mirrors = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getMirrors().iterator(); it1.hasNext(); )
        {
            mirrors.add( convertCMirror( (org.sonatype.nexus.configuration.model.v1_4_3.CMirror) it1.next() ) );
        }

        c.setMirrors( mirrors );

        // The external configuration is passed to the setter as the old model returns it, with no
        // conversion step, as in convertCPlugin.
        c.setExternalConfiguration( obj.getExternalConfiguration() );

        return c;
    }

    public CRepositoryGrouping convertCRepositoryGrouping( org.sonatype.nexus.configuration.model.v1_4_3.CRepositoryGrouping obj )
    {
        return convertCRepositoryGrouping( obj, new CRepositoryGrouping() );
    }

    public CRepositoryGrouping convertCRepositoryGrouping( org.sonatype.nexus.configuration.model.v1_4_3.CRepositoryGrouping obj,
                                                           CRepositoryGrouping c )
    {
        if ( obj == null )
        {
            return null;
        }

        // A grouping holds only path mappings. Each mapping becomes a new CPathMappingItem via its
        // converter, and the list order is preserved.
        List pathMappings = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getPathMappings().iterator(); it1.hasNext(); )
        {
            pathMappings.add( convertCPathMappingItem( (org.sonatype.nexus.configuration.model.v1_4_3.CPathMappingItem) it1.next() ) );
        }

        c.setPathMappings( pathMappings );

        return c;
    }

    public CRepositoryTarget convertCRepositoryTarget( org.sonatype.nexus.configuration.model.v1_4_3.CRepositoryTarget obj )
    {
        return convertCRepositoryTarget( obj, new CRepositoryTarget() );
    }

    public CRepositoryTarget convertCRepositoryTarget( org.sonatype.nexus.configuration.model.v1_4_3.CRepositoryTarget obj,
                                                       CRepositoryTarget c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Id, name and content class are copied as they are.
        c.setId( obj.getId() );

        c.setName( obj.getName() );

        c.setContentClass( obj.getContentClass() );

        // Patterns are copied as strings with no compilation or syntax check, so a malformed
        // pattern passes through unchanged.
        List patterns = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getPatterns().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            patterns.add( oldElement );
        }

        c.setPatterns( patterns );

        return c;
    }

    public CRestApiSettings convertCRestApiSettings( org.sonatype.nexus.configuration.model.v1_4_3.CRestApiSettings obj )
    {
        return convertCRestApiSettings( obj, new CRestApiSettings() );
    }

    public CRestApiSettings convertCRestApiSettings( org.sonatype.nexus.configuration.model.v1_4_3.CRestApiSettings obj,
                                                     CRestApiSettings c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Base URL, the force flag and the UI timeout are copied without validation.
        c.setBaseUrl( obj.getBaseUrl() );

        c.setForceBaseUrl( obj.isForceBaseUrl() );

        c.setUiTimeout( obj.getUiTimeout() );

        return c;
    }

    public CRouting convertCRouting( org.sonatype.nexus.configuration.model.v1_4_3.CRouting obj )
    {
        return convertCRouting( obj, new CRouting() );
    }

    public CRouting convertCRouting( org.sonatype.nexus.configuration.model.v1_4_3.CRouting obj, CRouting c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Routing carries only the resolve-links flag.
        c.setResolveLinks( obj.isResolveLinks() );

        return c;
    }

    public CScheduleConfig convertCScheduleConfig( org.sonatype.nexus.configuration.model.v1_4_3.CScheduleConfig obj )
    {
        return convertCScheduleConfig( obj, new CScheduleConfig() );
    }

    public CScheduleConfig convertCScheduleConfig( org.sonatype.nexus.configuration.model.v1_4_3.CScheduleConfig obj,
                                                   CScheduleConfig c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Type, start and end values are passed through with no conversion or consistency check
        // between them.
        c.setType( obj.getType() );

        c.setStartDate( obj.getStartDate() );

        c.setEndDate( obj.getEndDate() );

        // Days of week and days of month are copied as strings with no range check, in two
        // independent loops.
        List daysOfWeek = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getDaysOfWeek().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            daysOfWeek.add( oldElement );
        }

        c.setDaysOfWeek( daysOfWeek );

        List daysOfMonth = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getDaysOfMonth().iterator(); it1.hasNext(); )
        {
            String oldElement = (java.lang.String) it1.next();

            daysOfMonth.add( oldElement );
        }

        c.setDaysOfMonth( daysOfMonth );

        // The cron expression is copied verbatim and is not parsed here.
        c.setCronCommand( obj.getCronCommand() );

        return c;
    }

    public CScheduledTask convertCScheduledTask( org.sonatype.nexus.configuration.model.v1_4_3.CScheduledTask obj )
    {
        return convertCScheduledTask( obj, new CScheduledTask() );
    }

    public CScheduledTask convertCScheduledTask( org.sonatype.nexus.configuration.model.v1_4_3.CScheduledTask obj,
                                                 CScheduledTask c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Id, name, enabled flag, type and status are copied unchanged.
        c.setId( obj.getId() );

        c.setName( obj.getName() );

        c.setEnabled( obj.isEnabled() );

        c.setType( obj.getType() );

        c.setStatus( obj.getStatus() );

        // Last and next run values are copied, so a task's run state is carried into the new
        // model.
        c.setLastRun( obj.getLastRun() );

        c.setNextRun( obj.getNextRun() );

        // The schedule is converted into a new CScheduleConfig, or null when the task had none.
        c.setSchedule( convertCScheduleConfig( obj.getSchedule() ) );

        // Each property becomes a new CProps: a task with two properties gets two new CProps, with
        // the same keys and values in the same order.
        List properties = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getProperties().iterator(); it1.hasNext(); )
        {
            properties.add( convertCProps( (org.sonatype.nexus.configuration.model.v1_4_3.CProps) it1.next() ) );
        }

        c.setProperties( properties );

        return c;
    }

    public CSmtpConfiguration convertCSmtpConfiguration( org.sonatype.nexus.configuration.model.v1_4_3.CSmtpConfiguration obj )
    {
        return convertCSmtpConfiguration( obj, new CSmtpConfiguration() );
    }

    public CSmtpConfiguration convertCSmtpConfiguration( org.sonatype.nexus.configuration.model.v1_4_3.CSmtpConfiguration obj,
                                                         CSmtpConfiguration c )
    {
        if ( obj == null )
        {
            return null;
        }

        // Host, port, SSL/TLS flags, credentials, debug mode and the system address are copied
        // verbatim.
        c.setHostname( obj.getHostname() );

        c.setPort( obj.getPort() );

        c.setSslEnabled( obj.isSslEnabled() );

        c.setTlsEnabled( obj.isTlsEnabled() );

        c.setUsername( obj.getUsername() );

        c.setPassword( obj.getPassword() );

        c.setDebugMode( obj.isDebugMode() );

        c.setSystemEmailAddress( obj.getSystemEmailAddress() );

        return c;
    }

    /**
     * Top-level entry point: it starts from a new Configuration and converts the whole v1_4_3 tree
     * beneath it.
     */
    public Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_3.Configuration obj )
    {
        return convertConfiguration( obj, new Configuration() );
    }

    public Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_3.Configuration obj,
                                               Configuration c )
    {
        if ( obj == null )
        {
            return null;
        }

        // The version string is copied unchanged. Nothing in this method writes a v1_4_4 version,
        // so the result holds whatever version the old configuration held.
        c.setVersion( obj.getVersion() );

        // Global connection and proxy settings are converted into fresh objects, and a null stays
        // null.
        c.setGlobalConnectionSettings( convertCRemoteConnectionSettings( obj.getGlobalConnectionSettings() ) );

        c.setGlobalHttpProxySettings( convertCRemoteHttpProxySettings( obj.getGlobalHttpProxySettings() ) );

        // REST API, HTTP proxy and routing settings are converted independently, each with its own
        // null handling.
        c.setRestApi( convertCRestApiSettings( obj.getRestApi() ) );

        c.setHttpProxy( convertCHttpProxySettings( obj.getHttpProxy() ) );

        c.setRouting( convertCRouting( obj.getRouting() ) );

        // Each repository triggers the full nested conversion: local storage, then remote storage
        // with its authentication, connection settings, proxy settings and mirrors, then the
        // repository's own mirrors.
        List repositories = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getRepositories().iterator(); it1.hasNext(); )
        {
            repositories.add( convertCRepository( (org.sonatype.nexus.configuration.model.v1_4_3.CRepository) it1.next() ) );
        }

        c.setRepositories( repositories );

        // Grouping is converted after the repositories, but the two conversions are independent;
        // path mappings keep repository ids as strings, not object links.
        c.setRepositoryGrouping( convertCRepositoryGrouping( obj.getRepositoryGrouping() ) );

        // Remote instances are converted in order, and each becomes a new alias/URL pair.
        List remoteNexusInstances = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getRemoteNexusInstances().iterator(); it1.hasNext(); )
        {
            remoteNexusInstances.add( convertCRemoteNexusInstance( (org.sonatype.nexus.configuration.model.v1_4_3.CRemoteNexusInstance) it1.next() ) );
        }

        c.setRemoteNexusInstances( remoteNexusInstances );

        // Repository targets are converted in order, each with its own copied pattern list.
        List repositoryTargets = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getRepositoryTargets().iterator(); it1.hasNext(); )
        {
            repositoryTargets.add( convertCRepositoryTarget( (org.sonatype.nexus.configuration.model.v1_4_3.CRepositoryTarget) it1.next() ) );
        }

        c.setRepositoryTargets( repositoryTargets );

        // Each task carries its schedule and properties into the new model through
        // convertCScheduledTask.
        List tasks = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getTasks().iterator(); it1.hasNext(); )
        {
            tasks.add( convertCScheduledTask( (org.sonatype.nexus.configuration.model.v1_4_3.CScheduledTask) it1.next() ) );
        }

        c.setTasks( tasks );

        // SMTP and error reporting are single nested objects, and each becomes null when absent in
        // the old configuration.
        c.setSmtpConfiguration( convertCSmtpConfiguration( obj.getSmtpConfiguration() ) );

        c.setErrorReporting( convertCErrorReporting( obj.getErrorReporting() ) );

        // Plugins are converted one by one, and each plugin's external configuration is passed on
        // without conversion.
        List plugins = new java.util.ArrayList();
        for ( java.util.Iterator it1 = obj.getPlugins().iterator(); it1.hasNext(); )
        {
            plugins.add( convertCPlugin( (org.sonatype.nexus.configuration.model.v1_4_3.CPlugin) it1.next() ) );
        }

        c.setPlugins( plugins );

        // Notification is converted last, and its targets are rebuilt through
        // convertCNotificationTarget.
        c.setNotification( convertCNotification( obj.getNotification() ) );

        // Fields of the new Configuration that have no counterpart above keep the values c already
        // had, which for the one-argument form are those of a freshly constructed Configuration.
        return c;
    }
}
