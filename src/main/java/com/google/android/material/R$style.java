/*
 * Maps style names to fixed integer identifiers, one constant per style, so code can refer to a
 * style by a compile-checked name instead of a bare number.
 */
package com.google.android.material;

/**
 * Every field is a static final int set from a literal, so Java copies the value into any class
 * that reads it when that class is compiled; changing a number here requires recompiling those
 * readers.
 */
public final class R$style {
    public static final int TextAppearance_AppCompat_Caption = 2131689806;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131689912;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131690028;
    public static final int Widget_Design_AppBarLayout = 2131690093;
    public static final int Widget_Design_BottomSheet_Modal = 2131690095;
    public static final int Widget_Design_FloatingActionButton = 2131690097;
    public static final int Widget_Design_TextInputEditText = 2131690102;
    public static final int Widget_Design_TextInputLayout = 2131690103;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131690117;
    public static final int Widget_MaterialComponents_Button = 2131690125;
    public static final int Widget_MaterialComponents_CardView = 2131690137;
    public static final int Widget_MaterialComponents_ChipGroup = 2131690143;
    /**
     * Fields are ordered by name, not by value: this one follows ChipGroup although its number is
     * smaller, so nothing should depend on field order.
     */
    public static final int Widget_MaterialComponents_Chip_Action = 2131690139;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131690149;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131690150;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131690153;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131690157;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131690158;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131690214;
    /**
     * All twenty values are distinct, so no two names here share an identifier.
     */
    public static final int Widget_MaterialComponents_Toolbar = 2131690219;
}
