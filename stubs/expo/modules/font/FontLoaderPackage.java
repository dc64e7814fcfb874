package expo.modules.font;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class FontLoaderPackage implements org.unimodules.core.interfaces.Package {
}
