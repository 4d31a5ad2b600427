/*
 * Empty abstract base type with no members, state or behavior.
 */
package app.login.ui;

public abstract class BaseGifView {
}
