/*
 * Upgrades an in-memory configuration tree from the v1_4_0 model classes to the same-named v1_4_1
 * classes by copying one field at a time. Each model type has a pair of methods: a one-argument
 * form that creates an empty target and delegates, and a two-argument form that fills a target
 * supplied by the caller and returns it. convertConfiguration is the root and walks the tree from
 * the top down. For each nested object and each element of each child list it calls the
 * one-argument converter, so each converted node is a new v1_4_1 instance. A null source at any
 * level puts null in the matching target slot, and the class holds no fields, so results depend
 * only on the arguments.
 */
package org.sonatype.nexus.configuration.model.v1_4_1.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.sonatype.nexus.configuration.model.v1_4_1.CErrorReporting;
import org.sonatype.nexus.configuration.model.v1_4_1.CHttpProxySettings;
import org.sonatype.nexus.configuration.model.v1_4_1.CLocalStorage;
import org.sonatype.nexus.configuration.model.v1_4_1.CMirror;
import org.sonatype.nexus.configuration.model.v1_4_1.CPathMappingItem;
import org.sonatype.nexus.configuration.model.v1_4_1.CPlugin;
import org.sonatype.nexus.configuration.model.v1_4_1.CProps;
import org.sonatype.nexus.configuration.model.v1_4_1.CRemoteAuthentication;
import org.sonatype.nexus.configuration.model.v1_4_1.CRemoteConnectionSettings;
import org.sonatype.nexus.configuration.model.v1_4_1.CRemoteHttpProxySettings;
import org.sonatype.nexus.configuration.model.v1_4_1.CRemoteNexusInstance;
import org.sonatype.nexus.configuration.model.v1_4_1.CRemoteStorage;
import org.sonatype.nexus.configuration.model.v1_4_1.CRepository;
import org.sonatype.nexus.configuration.model.v1_4_1.CRepositoryGrouping;
import org.sonatype.nexus.configuration.model.v1_4_1.CRepositoryTarget;
import org.sonatype.nexus.configuration.model.v1_4_1.CRestApiSettings;
import org.sonatype.nexus.configuration.model.v1_4_1.CRouting;
import org.sonatype.nexus.configuration.model.v1_4_1.CScheduleConfig;
import org.sonatype.nexus.configuration.model.v1_4_1.CScheduledTask;
import org.sonatype.nexus.configuration.model.v1_4_1.CSmtpConfiguration;
import org.sonatype.nexus.configuration.model.v1_4_1.Configuration;

public class BasicVersionConverter
    implements VersionConverter
{

    /**
     * Called from convertConfiguration for the error-reporting block; creating a new target on
     * each call means the result is never shared with another converted node.
     */
    public CErrorReporting convertCErrorReporting( org.sonatype.nexus.configuration.model.v1_4_0.CErrorReporting cErrorReporting )
    {
        return convertCErrorReporting( cErrorReporting, new CErrorReporting() );
    }

    /**
     * Fills the given target in place and returns that same object, so a caller may pass an
     * instance that is already set up; each field listed below is overwritten, and any other
     * target field keeps the value it already held.
     */
    public CErrorReporting convertCErrorReporting( org.sonatype.nexus.configuration.model.v1_4_0.CErrorReporting cErrorReporting,
                                                   CErrorReporting value )
    {
        // On null input the target is neither touched nor returned, so a caller that passes its
        // own target must check the result for null rather than expect that object back.
        if ( cErrorReporting == null )
        {
            return null;
        }
        // The endpoint, project and credential values are copied unchanged, with no validation or
        // re-encoding on the way.
        value.setEnabled( cErrorReporting.isEnabled() );
        value.setJiraUrl( cErrorReporting.getJiraUrl() );
        value.setJiraProject( cErrorReporting.getJiraProject() );
        value.setJiraUsername( cErrorReporting.getJiraUsername() );
        value.setJiraPassword( cErrorReporting.getJiraPassword() );
        value.setUseGlobalProxy( cErrorReporting.isUseGlobalProxy() );
        return value;
    }

    public CHttpProxySettings convertCHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_0.CHttpProxySettings cHttpProxySettings )
    {
        return convertCHttpProxySettings( cHttpProxySettings, new CHttpProxySettings() );
    }

    /**
     * Same null and in-place rules as the other two-argument forms.
     */
    public CHttpProxySettings convertCHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_0.CHttpProxySettings cHttpProxySettings,
                                                         CHttpProxySettings value )
    {
        if ( cHttpProxySettings == null )
        {
            return null;
        }
        value.setEnabled( cHttpProxySettings.isEnabled() );
        // No range check is made on the port, so whatever the old model held, zero or negative
        // included, reaches the new model as is.
        value.setPort( cHttpProxySettings.getPort() );
        value.setProxyPolicy( cHttpProxySettings.getProxyPolicy() );
        return value;
    }

    public CLocalStorage convertCLocalStorage( org.sonatype.nexus.configuration.model.v1_4_0.CLocalStorage cLocalStorage )
    {
        return convertCLocalStorage( cLocalStorage, new CLocalStorage() );
    }

    /**
     * Only the provider and the URL are copied; neither is resolved or checked against the file
     * system.
     */
    public CLocalStorage convertCLocalStorage( org.sonatype.nexus.configuration.model.v1_4_0.CLocalStorage cLocalStorage,
                                               CLocalStorage value )
    {
        if ( cLocalStorage == null )
        {
            return null;
        }
        value.setProvider( cLocalStorage.getProvider() );
        value.setUrl( cLocalStorage.getUrl() );
        return value;
    }

    /**
     * Called once for each element of both mirror lists, the remote storage's and the
     * repository's.
     */
    public CMirror convertCMirror( org.sonatype.nexus.configuration.model.v1_4_0.CMirror cMirror )
    {
        return convertCMirror( cMirror, new CMirror() );
    }

    public CMirror convertCMirror( org.sonatype.nexus.configuration.model.v1_4_0.CMirror cMirror, CMirror value )
    {
        if ( cMirror == null )
        {
            return null;
        }
        // Mirrors hold only an id and a URL, and nothing here or in the calling loops removes
        // duplicates, so two mirrors with the same id are both kept.
        value.setId( cMirror.getId() );
        value.setUrl( cMirror.getUrl() );
        return value;
    }

    public CPathMappingItem convertCPathMappingItem( org.sonatype.nexus.configuration.model.v1_4_0.CPathMappingItem cPathMappingItem )
    {
        return convertCPathMappingItem( cPathMappingItem, new CPathMappingItem() );
    }

    /**
     * The string lists are rebuilt into new ArrayLists rather than passed over, so adding to the
     * upgraded list does not change the old model's list; the String elements themselves are
     * shared, which is harmless because Strings are immutable.
     */
    @SuppressWarnings( "unchecked" )
    public CPathMappingItem convertCPathMappingItem( org.sonatype.nexus.configuration.model.v1_4_0.CPathMappingItem cPathMappingItem,
                                                     CPathMappingItem value )
    {
        if ( cPathMappingItem == null )
        {
            return null;
        }
        value.setId( cPathMappingItem.getId() );
        value.setGroupId( cPathMappingItem.getGroupId() );
        value.setRouteType( cPathMappingItem.getRouteType() );
        List routePatterns = new ArrayList();
        // Iteration keeps the source order, so the patterns [a, b] become [a, b] in the result.
        for ( Iterator i = cPathMappingItem.getRoutePatterns().iterator(); i.hasNext(); )
        {
            // The raw Iterator needs a cast; a non-String element throws ClassCastException here,
            // and nothing in this class catches it, so it ends the whole conversion.
            String s = (String) i.next();
            routePatterns.add( s );
        }
        value.setRoutePatterns( routePatterns );
        // Repository ids are copied as plain strings and are not matched against the repositories
        // that convertConfiguration converts.
        List repositories = new ArrayList();
        for ( Iterator i = cPathMappingItem.getRepositories().iterator(); i.hasNext(); )
        {
            String s = (String) i.next();
            repositories.add( s );
        }
        value.setRepositories( repositories );
        return value;
    }

    public CPlugin convertCPlugin( org.sonatype.nexus.configuration.model.v1_4_0.CPlugin cPlugin )
    {
        return convertCPlugin( cPlugin, new CPlugin() );
    }

    /**
     * Same null and in-place rules as the other two-argument forms.
     */
    public CPlugin convertCPlugin( org.sonatype.nexus.configuration.model.v1_4_0.CPlugin cPlugin, CPlugin value )
    {
        if ( cPlugin == null )
        {
            return null;
        }
        value.setType( cPlugin.getType() );
        value.setId( cPlugin.getId() );
        value.setName( cPlugin.getName() );
        value.setStatus( cPlugin.getStatus() );
        // The external configuration is passed over exactly as the old getter returns it, with no
        // convert call, unlike the nested model objects elsewhere in this class.
        value.setExternalConfiguration( cPlugin.getExternalConfiguration() );
        return value;
    }

    /**
     * Used for each element by convertCScheduledTask; a pair such as (a, 1) becomes a new CProps
     * holding (a, 1).
     */
    public CProps convertCProps( org.sonatype.nexus.configuration.model.v1_4_0.CProps cProps )
    {
        return convertCProps( cProps, new CProps() );
    }

    public CProps convertCProps( org.sonatype.nexus.configuration.model.v1_4_0.CProps cProps, CProps value )
    {
        if ( cProps == null )
        {
            return null;
        }
        value.setKey( cProps.getKey() );
        value.setValue( cProps.getValue() );
        return value;
    }

    /**
     * Reached from both convertCRemoteHttpProxySettings and convertCRemoteStorage; each call
     * builds its own target, so two converted owners never share one authentication object, even
     * if they did in the old model.
     */
    public CRemoteAuthentication convertCRemoteAuthentication( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteAuthentication cRemoteAuthentication )
    {
        return convertCRemoteAuthentication( cRemoteAuthentication, new CRemoteAuthentication() );
    }

    public CRemoteAuthentication convertCRemoteAuthentication( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteAuthentication cRemoteAuthentication,
                                                               CRemoteAuthentication value )
    {
        if ( cRemoteAuthentication == null )
        {
            return null;
        }
        // Username, password, NTLM host and domain, and the trust and key store values with their
        // passwords are copied verbatim; nothing is decrypted, masked or re-encoded.
        value.setUsername( cRemoteAuthentication.getUsername() );
        value.setPassword( cRemoteAuthentication.getPassword() );
        value.setNtlmHost( cRemoteAuthentication.getNtlmHost() );
        value.setNtlmDomain( cRemoteAuthentication.getNtlmDomain() );
        value.setTrustStore( cRemoteAuthentication.getTrustStore() );
        value.setTrustStorePassword( cRemoteAuthentication.getTrustStorePassword() );
        value.setKeyStore( cRemoteAuthentication.getKeyStore() );
        value.setKeyStorePassword( cRemoteAuthentication.getKeyStorePassword() );
        return value;
    }

    /**
     * Serves both the global connection settings in convertConfiguration and the own settings of
     * each remote storage.
     */
    public CRemoteConnectionSettings convertCRemoteConnectionSettings( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteConnectionSettings cRemoteConnectionSettings )
    {
        return convertCRemoteConnectionSettings( cRemoteConnectionSettings, new CRemoteConnectionSettings() );
    }

    public CRemoteConnectionSettings convertCRemoteConnectionSettings( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteConnectionSettings cRemoteConnectionSettings,
                                                                       CRemoteConnectionSettings value )
    {
        if ( cRemoteConnectionSettings == null )
        {
            return null;
        }
        // Timeout and retry count are copied with no bounds check, so a zero or negative value in
        // the old model stays zero or negative.
        value.setConnectionTimeout( cRemoteConnectionSettings.getConnectionTimeout() );
        value.setRetrievalRetryCount( cRemoteConnectionSettings.getRetrievalRetryCount() );
        value.setQueryString( cRemoteConnectionSettings.getQueryString() );
        value.setUserAgentCustomizationString( cRemoteConnectionSettings.getUserAgentCustomizationString() );
        return value;
    }

    /**
     * Serves the global proxy in convertConfiguration and the proxy of each storage in
     * convertCRemoteStorage.
     */
    public CRemoteHttpProxySettings convertCRemoteHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteHttpProxySettings cRemoteHttpProxySettings )
    {
        return convertCRemoteHttpProxySettings( cRemoteHttpProxySettings, new CRemoteHttpProxySettings() );
    }

    public CRemoteHttpProxySettings convertCRemoteHttpProxySettings( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteHttpProxySettings cRemoteHttpProxySettings,
                                                                     CRemoteHttpProxySettings value )
    {
        if ( cRemoteHttpProxySettings == null )
        {
            return null;
        }
        value.setBlockInheritance( cRemoteHttpProxySettings.isBlockInheritance() );
        value.setProxyHostname( cRemoteHttpProxySettings.getProxyHostname() );
        value.setProxyPort( cRemoteHttpProxySettings.getProxyPort() );
        // The nested authentication goes through its own converter, so a proxy without credentials
        // gets null authentication, not an empty object.
        value.setAuthentication( convertCRemoteAuthentication( cRemoteHttpProxySettings.getAuthentication() ) );
        return value;
    }

    public CRemoteNexusInstance convertCRemoteNexusInstance( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteNexusInstance cRemoteNexusInstance )
    {
        return convertCRemoteNexusInstance( cRemoteNexusInstance, new CRemoteNexusInstance() );
    }

    public CRemoteNexusInstance convertCRemoteNexusInstance( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteNexusInstance cRemoteNexusInstance,
                                                             CRemoteNexusInstance value )
    {
        if ( cRemoteNexusInstance == null )
        {
            return null;
        }
        // Only the alias and the instance URL exist on this type, and both are copied as they are.
        value.setAlias( cRemoteNexusInstance.getAlias() );
        value.setInstanceUrl( cRemoteNexusInstance.getInstanceUrl() );
        return value;
    }

    @SuppressWarnings( "unchecked" )
    public CRemoteStorage convertCRemoteStorage( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteStorage cRemoteStorage )
    {
        return convertCRemoteStorage( cRemoteStorage, new CRemoteStorage() );
    }

    /**
     * Called once for each repository from convertCRepository; a null remote storage gives null.
     */
    @SuppressWarnings( "unchecked" )
    public CRemoteStorage convertCRemoteStorage( org.sonatype.nexus.configuration.model.v1_4_0.CRemoteStorage cRemoteStorage,
                                                 CRemoteStorage value )
    {
        if ( cRemoteStorage == null )
        {
            return null;
        }
        // Provider and URL are copied as plain values, and then the nested authentication,
        // connection settings and proxy settings are rebuilt through their converters; any of them
        // that is null in the old model stays null here.
        value.setProvider( cRemoteStorage.getProvider() );
        value.setUrl( cRemoteStorage.getUrl() );
        value.setAuthentication( convertCRemoteAuthentication( cRemoteStorage.getAuthentication() ) );
        value.setConnectionSettings( convertCRemoteConnectionSettings( cRemoteStorage.getConnectionSettings() ) );
        // The inherit flag and this storage's own proxy settings are copied independently, and
        // neither one changes the other.
        value.setInheritHttpProxySettings( cRemoteStorage.isInheritHttpProxySettings() );
        value.setHttpProxySettings( convertCRemoteHttpProxySettings( cRemoteStorage.getHttpProxySettings() ) );
        // This list belongs to the remote storage and is separate from the mirror list at
        // repository level; one old mirror object found in both lists becomes two distinct new
        // objects.
        List mirrors = new ArrayList();
        for ( Iterator i = cRemoteStorage.getMirrors().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CMirror t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CMirror) i.next();
            // A null element gives a null entry, because convertCMirror returns null for null, so
            // the size of the list is kept: three source entries give three results.
            mirrors.add( convertCMirror( t ) );
        }
        value.setMirrors( mirrors );
        return value;
    }

    /**
     * Called once for each entry of the configuration's repository list.
     */
    @SuppressWarnings( "unchecked" )
    public CRepository convertCRepository( org.sonatype.nexus.configuration.model.v1_4_0.CRepository cRepository )
    {
        return convertCRepository( cRepository, new CRepository() );
    }

    @SuppressWarnings( "unchecked" )
    public CRepository convertCRepository( org.sonatype.nexus.configuration.model.v1_4_0.CRepository cRepository,
                                           CRepository value )
    {
        if ( cRepository == null )
        {
            return null;
        }
        // Identity, provider role and hint, path prefix, and the status and policy values are
        // copied unchanged, with no mapping of values between versions.
        value.setId( cRepository.getId() );
        value.setName( cRepository.getName() );
        value.setProviderRole( cRepository.getProviderRole() );
        value.setProviderHint( cRepository.getProviderHint() );
        value.setPathPrefix( cRepository.getPathPrefix() );
        value.setLocalStatus( cRepository.getLocalStatus() );
        value.setNotFoundCacheActive( cRepository.isNotFoundCacheActive() );
        // The not-found cache TTL keeps its value and its unit, so 1440 stays 1440.
        value.setNotFoundCacheTTL( cRepository.getNotFoundCacheTTL() );
        value.setUserManaged( cRepository.isUserManaged() );
        value.setExposed( cRepository.isExposed() );
        value.setBrowseable( cRepository.isBrowseable() );
        value.setWritePolicy( cRepository.getWritePolicy() );
        value.setIndexable( cRepository.isIndexable() );
        value.setSearchable( cRepository.isSearchable() );
        // Local and remote storage are converted into new objects; a repository whose remote
        // storage is null gets null here, not an empty storage.
        value.setLocalStorage( convertCLocalStorage( cRepository.getLocalStorage() ) );
        value.setRemoteStorage( convertCRemoteStorage( cRepository.getRemoteStorage() ) );
        // The mirrors at repository level are converted here, separately from those on the remote
        // storage.
        List mirrors = new ArrayList();
        for ( Iterator i = cRepository.getMirrors().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CMirror t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CMirror) i.next();
            mirrors.add( convertCMirror( t ) );
        }
        value.setMirrors( mirrors );
        // The external configuration is passed through without conversion, as it is for plugins.
        value.setExternalConfiguration( cRepository.getExternalConfiguration() );
        return value;
    }

    /**
     * The grouping converts only its list of path mappings and has no scalar fields of its own.
     */
    public CRepositoryGrouping convertCRepositoryGrouping( org.sonatype.nexus.configuration.model.v1_4_0.CRepositoryGrouping cRepositoryGrouping )
    {
        return convertCRepositoryGrouping( cRepositoryGrouping, new CRepositoryGrouping() );
    }

    @SuppressWarnings( "unchecked" )
    public CRepositoryGrouping convertCRepositoryGrouping( org.sonatype.nexus.configuration.model.v1_4_0.CRepositoryGrouping cRepositoryGrouping,
                                                           CRepositoryGrouping value )
    {
        if ( cRepositoryGrouping == null )
        {
            return null;
        }
        List pathMappings = new ArrayList();
        for ( Iterator i = cRepositoryGrouping.getPathMappings().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CPathMappingItem t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CPathMappingItem) i.next();
            // Each mapping is rebuilt by convertCPathMappingItem, so its pattern and repository
            // lists become new lists as well; two mappings in give two new mappings out, in the
            // same order.
            pathMappings.add( convertCPathMappingItem( t ) );
        }
        value.setPathMappings( pathMappings );
        return value;
    }

    public CRepositoryTarget convertCRepositoryTarget( org.sonatype.nexus.configuration.model.v1_4_0.CRepositoryTarget cRepositoryTarget )
    {
        return convertCRepositoryTarget( cRepositoryTarget, new CRepositoryTarget() );
    }

    @SuppressWarnings( "unchecked" )
    public CRepositoryTarget convertCRepositoryTarget( org.sonatype.nexus.configuration.model.v1_4_0.CRepositoryTarget cRepositoryTarget,
                                                       CRepositoryTarget value )
    {
        // Same null and in-place rules as the other two-argument forms.
        if ( cRepositoryTarget == null )
        {
            return null;
        }
        value.setId( cRepositoryTarget.getId() );
        value.setName( cRepositoryTarget.getName() );
        value.setContentClass( cRepositoryTarget.getContentClass() );
        // Target patterns are copied into a new list in source order and are neither compiled nor
        // checked here.
        List patterns = new ArrayList();
        for ( Iterator i = cRepositoryTarget.getPatterns().iterator(); i.hasNext(); )
        {
            String s = (String) i.next();
            patterns.add( s );
        }
        value.setPatterns( patterns );
        return value;
    }

    public CRestApiSettings convertCRestApiSettings( org.sonatype.nexus.configuration.model.v1_4_0.CRestApiSettings cRestApiSettings )
    {
        return convertCRestApiSettings( cRestApiSettings, new CRestApiSettings() );
    }

    public CRestApiSettings convertCRestApiSettings( org.sonatype.nexus.configuration.model.v1_4_0.CRestApiSettings cRestApiSettings,
                                                     CRestApiSettings value )
    {
        if ( cRestApiSettings == null )
        {
            return null;
        }
        // The base URL and its force flag are copied separately; a null or empty base URL is kept
        // as it is.
        value.setBaseUrl( cRestApiSettings.getBaseUrl() );
        value.setForceBaseUrl( cRestApiSettings.isForceBaseUrl() );
        return value;
    }

    public CRouting convertCRouting( org.sonatype.nexus.configuration.model.v1_4_0.CRouting cRouting )
    {
        return convertCRouting( cRouting, new CRouting() );
    }

    public CRouting convertCRouting( org.sonatype.nexus.configuration.model.v1_4_0.CRouting cRouting, CRouting value )
    {
        if ( cRouting == null )
        {
            return null;
        }
        // resolveLinks is the only routing field copied.
        value.setResolveLinks( cRouting.isResolveLinks() );
        return value;
    }

    @SuppressWarnings( "unchecked" )
    public CScheduleConfig convertCScheduleConfig( org.sonatype.nexus.configuration.model.v1_4_0.CScheduleConfig cScheduleConfig )
    {
        return convertCScheduleConfig( cScheduleConfig, new CScheduleConfig() );
    }

    @SuppressWarnings( "unchecked" )
    public CScheduleConfig convertCScheduleConfig( org.sonatype.nexus.configuration.model.v1_4_0.CScheduleConfig cScheduleConfig,
                                                   CScheduleConfig value )
    {
        if ( cScheduleConfig == null )
        {
            return null;
        }
        // Type, start date and end date are passed through without being reinterpreted or shifted.
        value.setType( cScheduleConfig.getType() );
        value.setStartDate( cScheduleConfig.getStartDate() );
        value.setEndDate( cScheduleConfig.getEndDate() );
        // Days of week and days of month are each rebuilt into new lists in source order; an empty
        // source list gives an empty list, not null.
        List daysOfWeek = new ArrayList();
        for ( Iterator i = cScheduleConfig.getDaysOfWeek().iterator(); i.hasNext(); )
        {
            String s = (String) i.next();
            daysOfWeek.add( s );
        }
        value.setDaysOfWeek( daysOfWeek );
        List daysOfMonth = new ArrayList();
        for ( Iterator i = cScheduleConfig.getDaysOfMonth().iterator(); i.hasNext(); )
        {
            String s = (String) i.next();
            daysOfMonth.add( s );
        }
        value.setDaysOfMonth( daysOfMonth );
        // The cron expression is copied verbatim and is not parsed here.
        value.setCronCommand( cScheduleConfig.getCronCommand() );
        return value;
    }

    @SuppressWarnings( "unchecked" )
    public CScheduledTask convertCScheduledTask( org.sonatype.nexus.configuration.model.v1_4_0.CScheduledTask cScheduledTask )
    {
        return convertCScheduledTask( cScheduledTask, new CScheduledTask() );
    }

    @SuppressWarnings( "unchecked" )
    public CScheduledTask convertCScheduledTask( org.sonatype.nexus.configuration.model.v1_4_0.CScheduledTask cScheduledTask,
                                                 CScheduledTask value )
    {
        if ( cScheduledTask == null )
        {
            return null;
        }
        // Same null and in-place rules as the other two-argument forms.
        value.setId( cScheduledTask.getId() );
        value.setName( cScheduledTask.getName() );
        value.setEnabled( cScheduledTask.isEnabled() );
        value.setType( cScheduledTask.getType() );
        value.setStatus( cScheduledTask.getStatus() );
        // Last-run and next-run values are copied as stored, not recomputed.
        value.setLastRun( cScheduledTask.getLastRun() );
        value.setNextRun( cScheduledTask.getNextRun() );
        // A task without a schedule gets a null schedule, because convertCScheduleConfig returns
        // null for null.
        value.setSchedule( convertCScheduleConfig( cScheduledTask.getSchedule() ) );
        List properties = new ArrayList();
        for ( Iterator i = cScheduledTask.getProperties().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CProps t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CProps) i.next();
            // Each property becomes a new CProps; for example, properties [(a,1),(b,2)] give a
            // list of two elements with the same keys and values in that order.
            properties.add( convertCProps( t ) );
        }
        value.setProperties( properties );
        return value;
    }

    public CSmtpConfiguration convertCSmtpConfiguration( org.sonatype.nexus.configuration.model.v1_4_0.CSmtpConfiguration cSmtpConfiguration )
    {
        return convertCSmtpConfiguration( cSmtpConfiguration, new CSmtpConfiguration() );
    }

    public CSmtpConfiguration convertCSmtpConfiguration( org.sonatype.nexus.configuration.model.v1_4_0.CSmtpConfiguration cSmtpConfiguration,
                                                         CSmtpConfiguration value )
    {
        if ( cSmtpConfiguration == null )
        {
            return null;
        }
        value.setHostname( cSmtpConfiguration.getHostname() );
        value.setPort( cSmtpConfiguration.getPort() );
        // The SSL and TLS flags are copied independently, and nothing here makes them exclude each
        // other.
        value.setSslEnabled( cSmtpConfiguration.isSslEnabled() );
        value.setTlsEnabled( cSmtpConfiguration.isTlsEnabled() );
        value.setUsername( cSmtpConfiguration.getUsername() );
        // The password is copied verbatim along with the username.
        value.setPassword( cSmtpConfiguration.getPassword() );
        value.setDebugMode( cSmtpConfiguration.isDebugMode() );
        value.setSystemEmailAddress( cSmtpConfiguration.getSystemEmailAddress() );
        return value;
    }

    /**
     * Root of the conversion; hands a new v1_4_1 Configuration to the two-argument form.
     */
    @SuppressWarnings( "unchecked" )
    public Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_0.Configuration configuration )
    {
        return convertConfiguration( configuration, new Configuration() );
    }

    @SuppressWarnings( "unchecked" )
    public Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_0.Configuration configuration,
                                               Configuration value )
    {
        // A null configuration returns null before any child object is built.
        if ( configuration == null )
        {
            return null;
        }
        // The version value is copied from the old model; this method sets no other version value
        // itself, so the returned object carries the old one until something changes it.
        value.setVersion( configuration.getVersion() );
        // The global connection and proxy settings use the same converters as those of each
        // repository, so the same null rules apply to them.
        value.setGlobalConnectionSettings( convertCRemoteConnectionSettings( configuration.getGlobalConnectionSettings() ) );
        value.setGlobalHttpProxySettings( convertCRemoteHttpProxySettings( configuration.getGlobalHttpProxySettings() ) );
        value.setRestApi( convertCRestApiSettings( configuration.getRestApi() ) );
        value.setHttpProxy( convertCHttpProxySettings( configuration.getHttpProxy() ) );
        value.setRouting( convertCRouting( configuration.getRouting() ) );
        // Each top-level list is rebuilt in source order with one converter call per element, and
        // null elements become null entries.
        List repositories = new ArrayList();
        for ( Iterator i = configuration.getRepositories().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CRepository t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CRepository) i.next();
            repositories.add( convertCRepository( t ) );
        }
        value.setRepositories( repositories );
        // The grouping is converted after the repositories but does not read them.
        value.setRepositoryGrouping( convertCRepositoryGrouping( configuration.getRepositoryGrouping() ) );
        // Remote instances, targets and tasks follow the same pattern of one conversion per
        // element.
        List remoteNexusInstances = new ArrayList();
        for ( Iterator i = configuration.getRemoteNexusInstances().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CRemoteNexusInstance t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CRemoteNexusInstance) i.next();
            remoteNexusInstances.add( convertCRemoteNexusInstance( t ) );
        }
        value.setRemoteNexusInstances( remoteNexusInstances );
        List repositoryTargets = new ArrayList();
        for ( Iterator i = configuration.getRepositoryTargets().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CRepositoryTarget t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CRepositoryTarget) i.next();
            repositoryTargets.add( convertCRepositoryTarget( t ) );
        }
        value.setRepositoryTargets( repositoryTargets );
        List tasks = new ArrayList();
        for ( Iterator i = configuration.getTasks().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CScheduledTask t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CScheduledTask) i.next();
            tasks.add( convertCScheduledTask( t ) );
        }
        value.setTasks( tasks );
        // SMTP and error reporting are single nested objects; a block that is missing in the old
        // model stays null.
        value.setSmtpConfiguration( convertCSmtpConfiguration( configuration.getSmtpConfiguration() ) );
        value.setErrorReporting( convertCErrorReporting( configuration.getErrorReporting() ) );
        // Plugins are the last list, and like every list set in this method it is a new ArrayList,
        // so adding to it does not change the old configuration.
        List plugins = new ArrayList();
        for ( Iterator i = configuration.getPlugins().iterator(); i.hasNext(); )
        {
            org.sonatype.nexus.configuration.model.v1_4_0.CPlugin t =
                (org.sonatype.nexus.configuration.model.v1_4_0.CPlugin) i.next();
            plugins.add( convertCPlugin( t ) );
        }
        value.setPlugins( plugins );
        // Returns the same object that was passed in as value.
        return value;
    }

}
