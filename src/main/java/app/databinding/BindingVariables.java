/*
 * Fills a SparseArray that maps binding variable ids 0 to 20 to their names in a static
 * initializer. It also publishes the same array object as sKeys, so anything put through either
 * field shows up in both.
 */
package app.databinding;

import android.util.SparseArray;

// Binding variable ids and their names.
public abstract class BindingVariables {
    /**
     * Capacity 21 covers ids 0 through 20 exactly; SparseArray still grows if more ids are put.
     */
    public static final SparseArray variableNames = new SparseArray(21);
    static {
        // Ids are contiguous from 0, so get returns null for any id outside 0 to 20.
        variableNames.put(0, "_all");
        variableNames.put(1, "background");
        variableNames.put(2, "backgroundCategory");
        variableNames.put(3, "syderexCarRegistration");
        variableNames.put(4, "syderexShop");
        variableNames.put(5, "createInstructionsViewModel");
        variableNames.put(6, "floor");
        variableNames.put(7, "floorCategory");
        variableNames.put(8, "guide");
        variableNames.put(9, "guideAutoTransition");
        variableNames.put(10, "holder");
        variableNames.put(11, "licencePlate");
        variableNames.put(12, "logo");
        variableNames.put(13, "ralraTra");
        variableNames.put(14, "order");
        variableNames.put(15, "orderDetail");
        variableNames.put(16, "outputSize");
        variableNames.put(17, "rejectImage");
        variableNames.put(18, "templateDetail");
        variableNames.put(19, "uri");
        variableNames.put(20, "viewModel");
    }

    /** The same table under the name the generated mapper reads (sKeys). */
    public static final SparseArray sKeys = variableNames;
}
