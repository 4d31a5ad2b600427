/*
 * Keeps string key-value pairs as Android account user data when an account is set, and in an
 * in-memory map otherwise. Removal clears both places and then forwards the key to next, while put
 * and get never touch next. Arrays are stored as one newline-joined string, so an element
 * containing a newline splits into several on reading.
 */
package device.ids;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class AccountDataStore
  extends BaseStore
{
  public Account account;
  public final AccountManager accountManager;
  public final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap();
  
  public AccountDataStore(Context context)
  {
    accountManager = AccountManager.get(context);
  }
  
  @Override
  @SuppressLint({"MissingPermission"})
  public void remove(String key)
  {
    if ((cache != null) && (cache.containsKey(key))) {
      cache.remove(key);
    }
    // Failures while clearing account data are ignored so the removal still reaches next.
    try
    {
      if ((account != null) && (accountManager != null)) {
        accountManager.setUserData(account, key, null);
      }
    }
    catch (Exception e) {}
    if (next != null) {
      next.remove(key);
    }
  }
  
  @Override
  public void put(String key, String value)
  {
    // With no account, a null value is skipped, since ConcurrentHashMap does not accept null.
    if (account == null)
    {
      if (value != null) {
        cache.put(key, value);
      }
      return;
    }
    // With an account, a null value leaves the key untouched; only remove clears it.
    if (value != null) {
      try
      {
        accountManager.setUserData(account, key, value);
      }
      catch (Throwable e)
      {
        ErrorLogger.log("", e);
      }
    }
  }
  
  @Override
  public String get(String key)
  {
    if (account == null) {
      return (String)cache.get(key);
    }
    try
    {
      return accountManager.getUserData(account, key);
    }
    catch (Throwable e)
    {
      ErrorLogger.log("", e);
    }
    return null;
  }
  
  @Override
  public void putArray(String key, String[] values)
  {
    if (values != null) {
      put(key, TextUtils.join("\n", values));
    }
  }
  
  @Override
  public String[] getArray(String key)
  {
    String value = get(key);
    if (TextUtils.isEmpty(value)) {
      return null;
    }
    // Example: a stored "a\nb" yields {"a", "b"}; an empty or missing value gives null.
    return value.split("\n");
  }
  
}
