/*
 * Maps attribute names to fixed int values, one public static final int per name, with no methods
 * and no other state. The names are sorted in Java string order, which compares char codes so
 * uppercase sorts before lowercase, as with dropDownListViewStyle before
 * dropdownListPreferredItemHeight. The values rise strictly in the same order, so no two names
 * share a value. Every value lies between 0x7f030001 and 0x7f0302e4 and begins with 0x7f03;
 * neighbouring names often differ by 1, but many steps skip values.
 */
package d.b;

/**
 * Each field is a constant expression, so javac copies its value into every class that reads it,
 * and a changed number takes effect only in code recompiled against it. For the same reason, these
 * fields can serve as switch case labels. The class is final and cannot be subclassed.
 */
public final class Attr {

	/**
	 * The lowest value is 0x7f030001, not 0x7f030000, so the first value after the 0x7f03 prefix
	 * is 1.
	 */
	public final static int actionBarDivider = 0x7f030001;
	public final static int actionBarItemBackground = 0x7f030002;
	public final static int actionBarPopupTheme = 0x7f030003;
	public final static int actionBarSize = 0x7f030004;
	public final static int actionBarSplitStyle = 0x7f030005;
	public final static int actionBarStyle = 0x7f030006;
	public final static int actionBarTabBarStyle = 0x7f030007;
	public final static int actionBarTabStyle = 0x7f030008;
	public final static int actionBarTabTextStyle = 0x7f030009;
	public final static int actionBarTheme = 0x7f03000a;
	public final static int actionBarWidgetTheme = 0x7f03000b;
	public final static int actionButtonStyle = 0x7f03000c;
	public final static int actionDropDownStyle = 0x7f03000d;
	public final static int actionLayout = 0x7f03000e;
	public final static int actionMenuTextAppearance = 0x7f03000f;
	public final static int actionMenuTextColor = 0x7f030010;
	public final static int actionModeBackground = 0x7f030011;
	public final static int actionModeCloseButtonStyle = 0x7f030012;
	public final static int actionModeCloseDrawable = 0x7f030013;
	public final static int actionModeCopyDrawable = 0x7f030014;
	public final static int actionModeCutDrawable = 0x7f030015;
	public final static int actionModeFindDrawable = 0x7f030016;
	public final static int actionModePasteDrawable = 0x7f030017;
	public final static int actionModePopupWindowStyle = 0x7f030018;
	public final static int actionModeSelectAllDrawable = 0x7f030019;
	public final static int actionModeShareDrawable = 0x7f03001a;
	public final static int actionModeSplitBackground = 0x7f03001b;
	public final static int actionModeStyle = 0x7f03001c;
	public final static int actionModeWebSearchDrawable = 0x7f03001d;
	public final static int actionOverflowButtonStyle = 0x7f03001e;
	public final static int actionOverflowMenuStyle = 0x7f03001f;
	public final static int actionProviderClass = 0x7f030020;
	/**
	 * actionProviderClass is 0x7f030020 and this is 0x7f030022, so 0x7f030021 is unassigned; a
	 * name that sorts between these two could take it and keep the ascending order.
	 */
	public final static int actionViewClass = 0x7f030022;
	public final static int activityChooserViewStyle = 0x7f030023;
	public final static int alertDialogButtonGroupStyle = 0x7f030024;
	public final static int alertDialogCenterButtons = 0x7f030025;
	public final static int alertDialogStyle = 0x7f030026;
	public final static int alertDialogTheme = 0x7f030027;
	public final static int allowStacking = 0x7f030028;
	public final static int alpha = 0x7f030029;
	public final static int alphabeticModifiers = 0x7f03002a;
	/**
	 * The value steps from 0x7f03002a to 0x7f03002e, leaving three values unused between
	 * alphabeticModifiers and arrowHeadLength.
	 */
	public final static int arrowHeadLength = 0x7f03002e;
	public final static int arrowShaftLength = 0x7f03002f;
	public final static int autoCompleteTextViewStyle = 0x7f030030;
	public final static int autoSizeMaxTextSize = 0x7f030031;
	public final static int autoSizeMinTextSize = 0x7f030032;
	public final static int autoSizePresetSizes = 0x7f030033;
	public final static int autoSizeStepGranularity = 0x7f030034;
	public final static int autoSizeTextType = 0x7f030035;
	public final static int background = 0x7f030036;
	/**
	 * background is 0x7f030036 and backgroundSplit is 0x7f03003d, a step of 7, so six values lie
	 * unused here.
	 */
	public final static int backgroundSplit = 0x7f03003d;
	public final static int backgroundStacked = 0x7f03003e;
	public final static int backgroundTint = 0x7f03003f;
	public final static int backgroundTintMode = 0x7f030040;
	/**
	 * barLength jumps from 0x7f030040 to 0x7f030044, and the next two steps, to 0x7f030052 and
	 * then 0x7f030061, are wider still, at 14 and 15.
	 */
	public final static int barLength = 0x7f030044;
	public final static int borderlessButtonStyle = 0x7f030052;
	public final static int buttonBarButtonStyle = 0x7f030061;
	public final static int buttonBarNegativeButtonStyle = 0x7f030062;
	public final static int buttonBarNeutralButtonStyle = 0x7f030063;
	public final static int buttonBarPositiveButtonStyle = 0x7f030064;
	public final static int buttonBarStyle = 0x7f030065;
	public final static int buttonCompat = 0x7f030066;
	public final static int buttonGravity = 0x7f030067;
	public final static int buttonIconDimen = 0x7f030068;
	public final static int buttonPanelSideLayout = 0x7f030069;
	public final static int buttonStyle = 0x7f03006b;
	public final static int buttonStyleSmall = 0x7f03006c;
	public final static int buttonTint = 0x7f03006d;
	public final static int buttonTintMode = 0x7f03006e;
	/**
	 * checkboxStyle comes 10 above buttonTintMode at 0x7f03006e; checkedTextViewStyle then steps 7
	 * more to 0x7f03007f, and closeIcon steps 26 more to 0x7f030099.
	 */
	public final static int checkboxStyle = 0x7f030078;
	public final static int checkedTextViewStyle = 0x7f03007f;
	public final static int closeIcon = 0x7f030099;
	public final static int closeItemLayout = 0x7f0300a0;
	public final static int collapseContentDescription = 0x7f0300a1;
	public final static int collapseIcon = 0x7f0300a2;
	public final static int color = 0x7f0300a5;
	public final static int colorAccent = 0x7f0300a6;
	public final static int colorBackgroundFloating = 0x7f0300a7;
	public final static int colorButtonNormal = 0x7f0300a8;
	public final static int colorControlActivated = 0x7f0300a9;
	public final static int colorControlHighlight = 0x7f0300aa;
	public final static int colorControlNormal = 0x7f0300ab;
	public final static int colorError = 0x7f0300ac;
	/**
	 * colorPrimary at 0x7f0300b3 is 7 above colorError at 0x7f0300ac, so six values between them
	 * are unused.
	 */
	public final static int colorPrimary = 0x7f0300b3;
	public final static int colorPrimaryDark = 0x7f0300b4;
	public final static int colorSwitchThumbNormal = 0x7f0300bb;
	public final static int commitIcon = 0x7f0300bc;
	public final static int contentDescription = 0x7f0300c0;
	public final static int contentInsetEnd = 0x7f0300c1;
	public final static int contentInsetEndWithActions = 0x7f0300c2;
	public final static int contentInsetLeft = 0x7f0300c3;
	public final static int contentInsetRight = 0x7f0300c4;
	public final static int contentInsetStart = 0x7f0300c5;
	public final static int contentInsetStartWithNavigation = 0x7f0300c6;
	public final static int controlBackground = 0x7f0300cd;
	/**
	 * From controlBackground at 0x7f0300cd to customNavigationLayout at 0x7f030100 is a step of
	 * 51, the widest up to this point.
	 */
	public final static int customNavigationLayout = 0x7f030100;
	public final static int defaultQueryHint = 0x7f030108;
	public final static int dialogCornerRadius = 0x7f03010a;
	public final static int dialogPreferredPadding = 0x7f03010b;
	public final static int dialogTheme = 0x7f03010c;
	public final static int displayOptions = 0x7f03010d;
	public final static int divider = 0x7f03010e;
	public final static int dividerHorizontal = 0x7f03010f;
	public final static int dividerPadding = 0x7f030110;
	public final static int dividerVertical = 0x7f030111;
	public final static int drawableBottomCompat = 0x7f030112;
	public final static int drawableEndCompat = 0x7f030113;
	public final static int drawableLeftCompat = 0x7f030114;
	public final static int drawableRightCompat = 0x7f030115;
	public final static int drawableSize = 0x7f030116;
	public final static int drawableStartCompat = 0x7f030117;
	public final static int drawableTint = 0x7f030118;
	public final static int drawableTintMode = 0x7f030119;
	public final static int drawableTopCompat = 0x7f03011a;
	public final static int drawerArrowStyle = 0x7f03011b;
	public final static int dropDownListViewStyle = 0x7f03011c;
	public final static int dropdownListPreferredItemHeight = 0x7f03011d;
	public final static int editTextBackground = 0x7f03011e;
	public final static int editTextColor = 0x7f03011f;
	public final static int editTextStyle = 0x7f030120;
	public final static int elevation = 0x7f030121;
	/**
	 * 0x7f030136 sits 21 above elevation at 0x7f030121, and firstBaselineToTopHeight sits another
	 * 23 above this value.
	 */
	public final static int expandActivityOverflowButtonDrawable = 0x7f030136;
	public final static int firstBaselineToTopHeight = 0x7f03014d;
	public final static int font = 0x7f03014f;
	public final static int fontFamily = 0x7f030150;
	public final static int fontProviderAuthority = 0x7f030151;
	public final static int fontProviderCerts = 0x7f030152;
	public final static int fontProviderFetchStrategy = 0x7f030153;
	public final static int fontProviderFetchTimeout = 0x7f030154;
	public final static int fontProviderPackage = 0x7f030155;
	public final static int fontProviderQuery = 0x7f030156;
	public final static int fontStyle = 0x7f030157;
	public final static int fontVariationSettings = 0x7f030158;
	public final static int fontWeight = 0x7f030159;
	public final static int gapBetweenBars = 0x7f03015b;
	public final static int goIcon = 0x7f03015c;
	public final static int height = 0x7f03015f;
	public final static int hideOnContentScroll = 0x7f030165;
	public final static int homeAsUpIndicator = 0x7f03016b;
	public final static int homeLayout = 0x7f03016c;
	public final static int icon = 0x7f03016e;
	public final static int iconTint = 0x7f030174;
	public final static int iconTintMode = 0x7f030175;
	public final static int iconifiedByDefault = 0x7f030176;
	public final static int imageButtonStyle = 0x7f030179;
	public final static int indeterminateProgressStyle = 0x7f03017a;
	public final static int initialActivityCount = 0x7f03017b;
	public final static int isLightTheme = 0x7f03017d;
	public final static int itemPadding = 0x7f030187;
	public final static int lastBaselineToBottomHeight = 0x7f030199;
	public final static int layout = 0x7f03019b;
	/**
	 * lineHeight at 0x7f0301db is 0x40, or 64, above layout at 0x7f03019b, which is the widest
	 * step between any two neighbouring names.
	 */
	public final static int lineHeight = 0x7f0301db;
	public final static int listChoiceBackgroundIndicator = 0x7f0301dd;
	public final static int listChoiceIndicatorMultipleAnimated = 0x7f0301de;
	public final static int listChoiceIndicatorSingleAnimated = 0x7f0301df;
	public final static int listDividerAlertDialog = 0x7f0301e0;
	public final static int listItemLayout = 0x7f0301e1;
	public final static int listLayout = 0x7f0301e2;
	public final static int listMenuViewStyle = 0x7f0301e3;
	public final static int listPopupWindowStyle = 0x7f0301e4;
	public final static int listPreferredItemHeight = 0x7f0301e5;
	public final static int listPreferredItemHeightLarge = 0x7f0301e6;
	public final static int listPreferredItemHeightSmall = 0x7f0301e7;
	public final static int listPreferredItemPaddingEnd = 0x7f0301e8;
	public final static int listPreferredItemPaddingLeft = 0x7f0301e9;
	public final static int listPreferredItemPaddingRight = 0x7f0301ea;
	public final static int listPreferredItemPaddingStart = 0x7f0301eb;
	public final static int logo = 0x7f0301ec;
	public final static int logoDescription = 0x7f0301ed;
	/**
	 * maxButtonHeight jumps 22, from logoDescription at 0x7f0301ed to 0x7f030203.
	 */
	public final static int maxButtonHeight = 0x7f030203;
	public final static int measureWithLargestChild = 0x7f030206;
	public final static int menu = 0x7f030207;
	public final static int multiChoiceItemLayout = 0x7f030209;
	public final static int navigationContentDescription = 0x7f03020b;
	public final static int navigationIcon = 0x7f03020c;
	public final static int navigationMode = 0x7f03020d;
	public final static int numericModifiers = 0x7f030211;
	public final static int overlapAnchor = 0x7f030212;
	public final static int paddingBottomNoButtons = 0x7f030213;
	public final static int paddingEnd = 0x7f030214;
	public final static int paddingStart = 0x7f030215;
	public final static int paddingTopNoTitle = 0x7f030216;
	public final static int panelBackground = 0x7f030217;
	public final static int panelMenuListTheme = 0x7f030218;
	public final static int panelMenuListWidth = 0x7f030219;
	/**
	 * popupMenuStyle at 0x7f030224 is 11 above panelMenuListWidth at 0x7f030219.
	 */
	public final static int popupMenuStyle = 0x7f030224;
	public final static int popupTheme = 0x7f030225;
	public final static int popupWindowStyle = 0x7f030226;
	public final static int preserveIconSpacing = 0x7f030227;
	public final static int progressBarPadding = 0x7f030229;
	public final static int progressBarStyle = 0x7f03022a;
	public final static int queryBackground = 0x7f03022b;
	public final static int queryHint = 0x7f03022c;
	public final static int radioButtonStyle = 0x7f03022d;
	public final static int ratingBarStyle = 0x7f03022f;
	public final static int ratingBarStyleIndicator = 0x7f030230;
	public final static int ratingBarStyleSmall = 0x7f030231;
	/**
	 * searchHintIcon at 0x7f030245 is 20 above ratingBarStyleSmall at 0x7f030231.
	 */
	public final static int searchHintIcon = 0x7f030245;
	public final static int searchIcon = 0x7f030246;
	public final static int searchViewStyle = 0x7f030247;
	public final static int seekBarStyle = 0x7f030248;
	public final static int selectableItemBackground = 0x7f030249;
	public final static int selectableItemBackgroundBorderless = 0x7f03024a;
	public final static int showAsAction = 0x7f030250;
	public final static int showDividers = 0x7f030251;
	public final static int showText = 0x7f030253;
	public final static int showTitle = 0x7f030254;
	public final static int singleChoiceItemLayout = 0x7f030256;
	public final static int spinBars = 0x7f03025c;
	public final static int spinnerDropDownItemStyle = 0x7f03025d;
	public final static int spinnerStyle = 0x7f03025e;
	public final static int splitTrack = 0x7f03025f;
	public final static int srcCompat = 0x7f030260;
	/**
	 * state_above_anchor is the only name with underscores. It still sorts between srcCompat and
	 * subMenuArrow, because the comparison is settled by the second character, and its value fits
	 * the same order.
	 */
	public final static int state_above_anchor = 0x7f030268;
	public final static int subMenuArrow = 0x7f030273;
	public final static int submitBackground = 0x7f030274;
	public final static int subtitle = 0x7f030275;
	public final static int subtitleTextAppearance = 0x7f030276;
	public final static int subtitleTextColor = 0x7f030277;
	public final static int subtitleTextStyle = 0x7f030278;
	public final static int suggestionRowLayout = 0x7f030279;
	public final static int switchMinWidth = 0x7f03027a;
	public final static int switchPadding = 0x7f03027b;
	public final static int switchStyle = 0x7f03027c;
	public final static int switchTextAppearance = 0x7f03027d;
	/**
	 * textAllCaps at 0x7f030299 is 28 above switchTextAppearance at 0x7f03027d.
	 */
	public final static int textAllCaps = 0x7f030299;
	public final static int textAppearanceLargePopupMenu = 0x7f0302a4;
	public final static int textAppearanceListItem = 0x7f0302a6;
	public final static int textAppearanceListItemSecondary = 0x7f0302a7;
	public final static int textAppearanceListItemSmall = 0x7f0302a8;
	/**
	 * This step skips 0x7f0302a9. Single or double gaps recur through this stretch: 0x7f0302a5,
	 * 0x7f0302ae and 0x7f0302af, 0x7f0302b2 and 0x7f0302b3, 0x7f0302b5, 0x7f0302b7 and 0x7f0302c2.
	 */
	public final static int textAppearancePopupMenuHeader = 0x7f0302aa;
	public final static int textAppearanceSearchResultSubtitle = 0x7f0302ab;
	public final static int textAppearanceSearchResultTitle = 0x7f0302ac;
	public final static int textAppearanceSmallPopupMenu = 0x7f0302ad;
	public final static int textColorAlertDialogListItem = 0x7f0302b0;
	public final static int textColorSearchUrl = 0x7f0302b1;
	public final static int textLocale = 0x7f0302b4;
	public final static int theme = 0x7f0302b6;
	public final static int thickness = 0x7f0302b8;
	public final static int thumbTextPadding = 0x7f0302b9;
	public final static int thumbTint = 0x7f0302ba;
	public final static int thumbTintMode = 0x7f0302bb;
	public final static int tickMark = 0x7f0302bc;
	public final static int tickMarkTint = 0x7f0302bd;
	public final static int tickMarkTintMode = 0x7f0302be;
	/**
	 * tint and tintMode sort before title because "tin" comes before "tit", and their values
	 * follow in turn: 0x7f0302bf, 0x7f0302c0, then 0x7f0302c1.
	 */
	public final static int tint = 0x7f0302bf;
	public final static int tintMode = 0x7f0302c0;
	public final static int title = 0x7f0302c1;
	public final static int titleMargin = 0x7f0302c3;
	public final static int titleMarginBottom = 0x7f0302c4;
	public final static int titleMarginEnd = 0x7f0302c5;
	public final static int titleMarginStart = 0x7f0302c6;
	public final static int titleMarginTop = 0x7f0302c7;
	public final static int titleMargins = 0x7f0302c8;
	public final static int titleTextAppearance = 0x7f0302c9;
	public final static int titleTextColor = 0x7f0302ca;
	public final static int titleTextStyle = 0x7f0302cb;
	public final static int toolbarNavigationButtonStyle = 0x7f0302cd;
	public final static int toolbarStyle = 0x7f0302ce;
	public final static int tooltipForegroundColor = 0x7f0302cf;
	public final static int tooltipFrameBackground = 0x7f0302d0;
	public final static int tooltipText = 0x7f0302d1;
	public final static int track = 0x7f0302d2;
	public final static int trackTint = 0x7f0302d3;
	public final static int trackTintMode = 0x7f0302d4;
	public final static int ttcIndex = 0x7f0302d5;
	/**
	 * viewInflaterClass at 0x7f0302d9 is 4 above ttcIndex at 0x7f0302d5, leaving three values
	 * unused.
	 */
	public final static int viewInflaterClass = 0x7f0302d9;
	public final static int voiceIcon = 0x7f0302da;
	public final static int windowActionBar = 0x7f0302db;
	public final static int windowActionBarOverlay = 0x7f0302dc;
	public final static int windowActionModeOverlay = 0x7f0302dd;
	public final static int windowFixedHeightMajor = 0x7f0302de;
	public final static int windowFixedHeightMinor = 0x7f0302df;
	public final static int windowFixedWidthMajor = 0x7f0302e0;
	public final static int windowFixedWidthMinor = 0x7f0302e1;
	public final static int windowMinWidthMajor = 0x7f0302e2;
	public final static int windowMinWidthMinor = 0x7f0302e3;
	/**
	 * windowNoTitle holds the largest value, 0x7f0302e4, so a name that sorts after it would need
	 * a higher value to keep the order.
	 */
	public final static int windowNoTitle = 0x7f0302e4;
}
