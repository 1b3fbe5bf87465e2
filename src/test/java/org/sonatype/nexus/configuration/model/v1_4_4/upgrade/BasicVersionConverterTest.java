/*
 * Tests the 1.4.3 to 1.4.4 BasicVersionConverter in the same way, starting from a
 * reflection-filled source whose second repository lacks remote storage. assertConverted is run on
 * the whole configuration and also on the notification section alone. Further tests check a target
 * object the caller supplies and null sources. Null is checked at three levels: the whole
 * configuration, a single notification target, and an entry in the notification-target list. Every
 * call to source() builds a new tree, and the shared counter gives it values that differ from
 * earlier trees.
 */
package org.sonatype.nexus.configuration.model.v1_4_4.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.sonatype.nexus.configuration.model.ModelValues.assertConverted;
import static org.sonatype.nexus.configuration.model.ModelValues.filled;

import org.junit.Test;
import org.sonatype.nexus.configuration.model.v1_4_4.CNotification;
import org.sonatype.nexus.configuration.model.v1_4_4.CNotificationTarget;
import org.sonatype.nexus.configuration.model.v1_4_4.Configuration;

public class BasicVersionConverterTest
{
    private final BasicVersionConverter converter = new BasicVersionConverter();

    /**
     * A 1.4.3 configuration with every section filled and two entries in each list, notification
     * targets, non-proxy hosts and the UI timeout included. The first repository has remote
     * storage with authentication, connection settings, a proxy with its own authentication, and
     * mirrors; the second has local storage only.
     */
    private static org.sonatype.nexus.configuration.model.v1_4_3.Configuration source()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_3.Configuration source =
            filled( new org.sonatype.nexus.configuration.model.v1_4_3.Configuration() );
        // filled has given both repositories both storages; this leaves the second one local-only.
        source.getRepositories().get( 1 ).setRemoteStorage( null );
        return source;
    }

    @Test
    public void upgradesWholeConfiguration()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_3.Configuration source = source();

        // This compiles only while BasicVersionConverter implements the 1.4.4 VersionConverter.
        VersionConverter upgrade = converter;
        Configuration result = upgrade.convertConfiguration( source );

        assertConverted( "configuration", source, result );
        assertNull( result.getRepositories().get( 1 ).getRemoteStorage() );
    }

    @Test
    public void convertsOneSectionOnItsOwn()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_3.CNotification notification = source().getNotification();

        // convertCNotification converts the notification section on its own, and assertConverted
        // recurses into its targets list.
        assertConverted( "notification", notification, converter.convertCNotification( notification ) );
    }

    @Test
    public void fillsTheCallersTargetAndReplacesItsLists()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_3.Configuration source = source();
        Configuration target = new Configuration();
        target.setVersion( "earlier" );
        // A notification section already on the target; the assertion checks only its values, not
        // whether this object is reused or replaced.
        target.setNotification( new CNotification() );
        // With one task already present, the size check needs the converter to replace the list
        // with the source's two tasks, not append to it.
        target.addTask( new org.sonatype.nexus.configuration.model.v1_4_4.CScheduledTask() );

        assertSame( target, converter.convertConfiguration( source, target ) );
        assertConverted( "configuration", source, target );
    }

    @Test
    public void nullSourceSectionAndEntryStayNull()
        throws Exception
    {
        CNotificationTarget target = new CNotificationTarget();
        target.setTargetId( "earlier" );
        assertNull( converter.convertConfiguration( null ) );
        // A null source target gives null and leaves the caller's target id untouched.
        assertNull( converter.convertCNotificationTarget( null, target ) );
        assertEquals( "earlier", target.getTargetId() );

        org.sonatype.nexus.configuration.model.v1_4_3.Configuration source = source();
        // Only the notification section is set to null; the rest of the source stays filled.
        source.setNotification( null );
        assertNull( converter.convertConfiguration( source ).getNotification() );

        // A second call to source() gives a separate tree, so this edit does not touch the
        // configuration used above.
        org.sonatype.nexus.configuration.model.v1_4_3.CNotification notification = source().getNotification();
        // A null is inserted between the two targets, making three entries; the converted list
        // must keep the null at index 1.
        notification.getNotificationTargets().add( 1, null );
        CNotification result = converter.convertCNotification( notification );
        assertNull( result.getNotificationTargets().get( 1 ) );
        assertConverted( "notification", notification, result );
    }
}
