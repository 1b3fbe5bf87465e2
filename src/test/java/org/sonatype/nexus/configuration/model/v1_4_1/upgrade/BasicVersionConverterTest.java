/*
 * Tests the 1.4.0 to 1.4.1 BasicVersionConverter on a source built by ModelValues.filled. The
 * source has only one change: its second repository has no remote storage. Each test compares the
 * whole result against that source with assertConverted. The tests cover the fresh-object
 * overload, converting a single repository, filling a target the caller passes in, and null at
 * every level.
 */
package org.sonatype.nexus.configuration.model.v1_4_1.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.sonatype.nexus.configuration.model.ModelValues.assertConverted;
import static org.sonatype.nexus.configuration.model.ModelValues.filled;

import org.junit.Test;
import org.sonatype.nexus.configuration.model.v1_4_1.CRepository;
import org.sonatype.nexus.configuration.model.v1_4_1.Configuration;

public class BasicVersionConverterTest
{
    /**
     * JUnit makes a new test instance for each test method, so no converter is shared between
     * tests.
     */
    private final BasicVersionConverter converter = new BasicVersionConverter();

    /**
     * A 1.4.0 configuration with every section filled and two entries in each list. The first
     * repository has remote storage with authentication, connection settings, a proxy with its
     * own authentication, and mirrors; the second has local storage only.
     */
    private static org.sonatype.nexus.configuration.model.v1_4_0.Configuration source()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_0.Configuration source =
            filled( new org.sonatype.nexus.configuration.model.v1_4_0.Configuration() );
        // Before this, filled has given both repositories both storages; removing one makes the
        // second repository local-only.
        source.getRepositories().get( 1 ).setRemoteStorage( null );
        return source;
    }

    @Test
    public void upgradesWholeConfiguration()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_0.Configuration source = source();

        // This compiles only while BasicVersionConverter implements this VersionConverter.
        VersionConverter upgrade = converter;
        Configuration result = upgrade.convertConfiguration( source );

        assertConverted( "configuration", source, result );
        assertNull( result.getRepositories().get( 1 ).getRemoteStorage() );
    }

    @Test
    public void convertsOneSectionOnItsOwn()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_0.CRepository repository = source().getRepositories().get( 0 );

        // convertCRepository is called on the concrete class, since the interface exposes only
        // whole-configuration methods.
        assertConverted( "repository", repository, converter.convertCRepository( repository ) );
    }

    @Test
    public void fillsTheCallersTargetAndReplacesItsLists()
        throws Exception
    {
        org.sonatype.nexus.configuration.model.v1_4_0.Configuration source = source();
        Configuration target = new Configuration();
        target.setVersion( "earlier" );
        // The source has two repositories, so the size check fails if the converter appends to
        // this list (giving three) rather than replacing it.
        target.addRepository( new CRepository() );

        // The same target object must come back.
        assertSame( target, converter.convertConfiguration( source, target ) );
        assertConverted( "configuration", source, target );
    }

    @Test
    public void nullSourceSectionAndEntryStayNull()
        throws Exception
    {
        Configuration target = new Configuration();
        target.setVersion( "earlier" );
        assertNull( converter.convertConfiguration( null ) );
        // With a null source, null is returned and the target keeps its earlier version.
        assertNull( converter.convertConfiguration( null, target ) );
        assertEquals( "earlier", target.getVersion() );

        org.sonatype.nexus.configuration.model.v1_4_0.Configuration source = source();
        source.setRestApi( null );
        // This inserts a null entry between the two repositories, so the local-only one moves to
        // index 2 and the list has three entries.
        source.getRepositories().add( 1, null );
        Configuration result = converter.convertConfiguration( source );
        assertNull( result.getRestApi() );
        assertNull( result.getRepositories().get( 1 ) );
        assertConverted( "configuration", source, result );
    }
}
