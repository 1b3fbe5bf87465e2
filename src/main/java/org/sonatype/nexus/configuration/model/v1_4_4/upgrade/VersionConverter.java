package org.sonatype.nexus.configuration.model.v1_4_4.upgrade;

import org.sonatype.nexus.configuration.model.v1_4_4.Configuration;

/**
 * Upgrades a whole configuration from the v1_4_3 model to the v1_4_4 model. A null source gives
 * null.
 */
public interface VersionConverter
{
    /**
     * Converts the source into a fresh configuration.
     */
    Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_3.Configuration obj );

    /**
     * Fills the caller's configuration from the source and returns it.
     */
    Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_3.Configuration obj,
                                        Configuration c );
}
