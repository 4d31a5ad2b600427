package app.ui.base;

/**
 * Base of the model services (app.api.*Service) that a ViewModel builds in createModel().
 */
public abstract class BaseModel {
}
