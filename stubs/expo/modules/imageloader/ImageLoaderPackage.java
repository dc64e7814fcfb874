package expo.modules.imageloader;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class ImageLoaderPackage implements org.unimodules.core.interfaces.Package {
}
