package expo.modules.filesystem;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class FileSystemPackage implements org.unimodules.core.interfaces.Package {
}
