/*
 * Holds a mutable static level and tag shared across the process.
 */
package app.log;

@Deprecated
public final class LogSettings
{
  public static int level = -1;
  public static String tag = "";
}
