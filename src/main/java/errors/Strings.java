package errors;

import controllers.BaseController;
import ui.TextInput;

public final class Strings {
    private Strings() {
    }

    /** Shows the "required field" message on an input left empty. */
    public static void setRequiredError(BaseController controller, TextInput input) {
        input.setError(controller.strings().fieldRequired());
    }
}
