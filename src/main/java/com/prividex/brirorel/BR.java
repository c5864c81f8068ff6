/*
 * Holds the integer ids that data binding uses to name layout variables; a binding is given each
 * variable by one of these numbers.
 */
package com.prividex.brirorel;

/** Data binding variable ids, as listed in app.databinding.BindingVariables. */
public class BR {
    /**
     * Id 0 is the data binding convention for "all properties changed", not a single variable.
     */
    public static final int _all = 0;
    /**
     * The ids run from 1 to 20 with no gaps; setVariable on a binding is matched against these
     * numbers, so changing one changes which variable a call sets.
     */
    public static final int background = 1;
    public static final int backgroundCategory = 2;
    public static final int syderexCarRegistration = 3;
    public static final int syderexShop = 4;
    public static final int createInstructionsViewModel = 5;
    public static final int floor = 6;
    public static final int floorCategory = 7;
    public static final int guide = 8;
    public static final int guideAutoTransition = 9;
    public static final int holder = 10;
    public static final int licencePlate = 11;
    public static final int logo = 12;
    public static final int ralraTra = 13;
    public static final int order = 14;
    public static final int orderDetail = 15;
    public static final int outputSize = 16;
    public static final int rejectImage = 17;
    public static final int templateDetail = 18;
    public static final int uri = 19;
    public static final int viewModel = 20;
}
