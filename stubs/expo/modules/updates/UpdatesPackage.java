package expo.modules.updates;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class UpdatesPackage implements org.unimodules.core.interfaces.Package {
}
