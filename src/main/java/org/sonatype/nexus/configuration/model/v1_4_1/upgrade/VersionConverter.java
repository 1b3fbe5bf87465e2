package org.sonatype.nexus.configuration.model.v1_4_1.upgrade;

import org.sonatype.nexus.configuration.model.v1_4_1.Configuration;

/**
 * Upgrades a whole configuration from the v1_4_0 model to the v1_4_1 model. A null source gives
 * null.
 */
public interface VersionConverter
{
    /**
     * Converts the source into a fresh configuration.
     */
    Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_0.Configuration configuration );

    /**
     * Fills the caller's configuration from the source and returns it.
     */
    Configuration convertConfiguration( org.sonatype.nexus.configuration.model.v1_4_0.Configuration configuration,
                                        Configuration value );
}
