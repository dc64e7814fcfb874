package expo.modules.sqlite;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class SQLitePackage implements org.unimodules.core.interfaces.Package {
}
