package controllers;

import app.format.FormatterContext;

import resources.ResourceSet;

/**
 * ControllerFactory kind 0 reads resourceKeys, inherited from FormatterContext.
 */
public abstract class BaseController extends FormatterContext {
   public ResourceSet resourceSet;
}
