package expo.modules.location;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class LocationPackage implements org.unimodules.core.interfaces.Package {
}
