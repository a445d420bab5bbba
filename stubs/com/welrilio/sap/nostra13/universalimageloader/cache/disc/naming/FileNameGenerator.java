/* Stand-in for universal-image-loader's FileNameGenerator under the repackaged name the code imports. */
package com.welrilio.sap.nostra13.universalimageloader.cache.disc.naming;

public interface FileNameGenerator extends com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator {
}
