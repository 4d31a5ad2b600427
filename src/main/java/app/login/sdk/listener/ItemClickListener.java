package app.login.sdk.listener;

/** Click listener of a custom view on the one-key login page (AuthPageConfig.Builder.addCustomView). */
public interface ItemClickListener {
}
