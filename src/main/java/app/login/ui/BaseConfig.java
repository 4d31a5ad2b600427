/*
 * Empty abstract base type: it declares no members and cannot be instantiated.
 */
package app.login.ui;

public abstract class BaseConfig {
}
