package expo.modules.keepawake;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class KeepAwakePackage implements org.unimodules.core.interfaces.Package {
}
