/*
 * Assembles a 1.4.0 model in memory and runs it through the converter. The model holds a
 * repository with only remote storage, a repository with only local storage, and one enabled task
 * with a daily schedule. The converter is reached only through the VersionConverter interface. The
 * 1.4.1 result is then walked the same way: version first, then repositories, then tasks. Because
 * the model classes of both versions share simple names, only the 1.4.0 ones are imported and
 * every 1.4.1 type is written out in full.
 */
import org.sonatype.nexus.configuration.model.v1_4_0.CLocalStorage;
import org.sonatype.nexus.configuration.model.v1_4_0.CRemoteStorage;
import org.sonatype.nexus.configuration.model.v1_4_0.CRepository;
import org.sonatype.nexus.configuration.model.v1_4_0.CScheduleConfig;
import org.sonatype.nexus.configuration.model.v1_4_0.CScheduledTask;
import org.sonatype.nexus.configuration.model.v1_4_0.Configuration;
import org.sonatype.nexus.configuration.model.v1_4_1.upgrade.BasicVersionConverter;
import org.sonatype.nexus.configuration.model.v1_4_1.upgrade.VersionConverter;

/**
 * Builds a small 1.4.0 configuration, upgrades it to 1.4.1 and prints what came out.
 */
public class UpgradeExample
{
    public static void main( String[] args )
    {
        Configuration old = new Configuration();
        old.setVersion( "1.4.0" );

        CRepository central = new CRepository();
        central.setId( "central" );
        central.setName( "Central mirror" );
        CRemoteStorage remote = new CRemoteStorage();
        remote.setUrl( "https://repo.example.org/maven2/" );
        // Only remote storage is set on this repository, so its local storage stays null.
        central.setRemoteStorage( remote );
        old.addRepository( central );

        CRepository releases = new CRepository();
        releases.setId( "releases" );
        releases.setName( "Releases" );
        CLocalStorage local = new CLocalStorage();
        local.setUrl( "file:/var/storage/releases" );
        // Only local storage is set on this repository, so its remote storage stays null.
        releases.setLocalStorage( local );
        old.addRepository( releases );

        CScheduledTask task = new CScheduledTask();
        task.setId( "task-1" );
        task.setName( "Nightly index" );
        task.setEnabled( true );
        CScheduleConfig schedule = new CScheduleConfig();
        schedule.setType( "daily" );
        // Days of the week are kept as strings in a list; this adds one entry rather than
        // replacing the list.
        schedule.addDaysOfWeek( "1" );
        task.setSchedule( schedule );
        old.addTask( task );

        // The variable has the interface type, so only the two convertConfiguration overloads are
        // in view here.
        VersionConverter converter = new BasicVersionConverter();
        // The one-argument overload returns a new 1.4.1 object and leaves the source as it was.
        org.sonatype.nexus.configuration.model.v1_4_1.Configuration upgraded = converter.convertConfiguration( old );

        System.out.println( "version " + upgraded.getVersion() );
        for ( org.sonatype.nexus.configuration.model.v1_4_1.CRepository r : upgraded.getRepositories() )
        {
            // Each repository has only one of the two storages set, so both are checked for null
            // before calling getUrl.
            System.out.println( "repository " + r.getId() + " (" + r.getName() + ") remote="
                + ( r.getRemoteStorage() == null ? null : r.getRemoteStorage().getUrl() ) + " local="
                + ( r.getLocalStorage() == null ? null : r.getLocalStorage().getUrl() ) );
        }
        for ( org.sonatype.nexus.configuration.model.v1_4_1.CScheduledTask t : upgraded.getTasks() )
        {
            // getSchedule is used without a null check, which holds only because every task built
            // above had a schedule set.
            System.out.println( "task " + t.getId() + " (" + t.getName() + ") enabled=" + t.isEnabled() + " schedule="
                + t.getSchedule().getType() + " days=" + t.getSchedule().getDaysOfWeek() );
        }
    }
}
