package controllers;

import api.payment.MeasurementSystem;

import app.format.DistanceFormatter;
import app.format.FormatterContext;

import graphics.IconLoader;

import io.reactivex.rxjava3.core.Observable;

import localization.Localization;

import mvi.ScreenContext;

import resources.ResourceSet;
import resources.ResourceStrings;

import widget.ScreenView;

/**
 * ControllerFactory kind 0 reads resourceKeys, inherited from FormatterContext.
 */
public abstract class BaseController extends FormatterContext implements mvi.UiState {
   public ResourceSet resourceSet;

   public final ScreenContext context;
   /** The controller's kind, as its subclass passes it. */
   public final int kind;
   public final IconLoader icons;
   public final Localization resources;
   /** The bindings of the view, set by the view once it is bound. */
   public Object binder;
   /** Built by createView while the base constructor runs. */
   public final ScreenView view;

   /** The context must supply the icons and resources (a Resources). */
   public BaseController(ScreenContext context, int kind) {
      this.context = context;
      this.kind = kind;
      Resources supplied = (Resources) context;
      this.icons = supplied.icons();
      this.resources = supplied.resources();
      this.view = createView();
   }

   public abstract ScreenView createView();

   /** The user's actions on the view. */
   public abstract Observable bindEvents();

   public final ResourceStrings strings() {
      return resources.strings();
   }

   @Override
   public DistanceFormatter createDistanceFormatter(MeasurementSystem measurementSystem) {
      return new DistanceFormatter(measurementSystem, getTranslations(), getNumberFormatter());
   }

   /** What a controller's screen context supplies besides itself. */
   public interface Resources {
      IconLoader icons();

      Localization resources();
   }
}
