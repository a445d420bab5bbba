/* Stand-in for universal-image-loader's DefaultConfigurationFactory under the repackaged name; hands on to the served library. */
package com.welrilio.sap.nostra13.universalimageloader.core;

import com.welrilio.sap.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class DefaultConfigurationFactory {
    public static FileNameGenerator createFileNameGenerator() {
        final com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator generator =
                com.nostra13.universalimageloader.core.DefaultConfigurationFactory.createFileNameGenerator();
        return new FileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                return generator.generate(imageUri);
            }
        };
    }
}
