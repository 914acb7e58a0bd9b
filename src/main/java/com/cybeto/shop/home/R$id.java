/*
 * Holds a flat table of named int constants that other code reads as R$id.name whenever it needs a
 * numeric id. Nothing here runs beyond class loading: every field is public static final with a
 * literal initializer, so javac treats each as a compile-time constant and copies the number into
 * any class that reads it. Fields are laid out in case-sensitive character-code order of their
 * names, uppercase before lowercase, and their values mostly rise in step with that order. The
 * private constructor at the end keeps the class from being instantiated, so all access is static.
 */
package com.cybeto.shop.home;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated. Because the fields are compile-time constants, a class compiled against an older
 * copy of this table keeps the numbers it saw then. A changed value here therefore needs every
 * reader recompiled, or that reader keeps using the old number, which may belong to nothing or to
 * a different name.
 */
public final class R$id {
  /**
   * Uppercase names sort before lowercase ones in plain character-code order, which is why
   * BOTTOM_END (2131230721) and the other capitalised names open the table ahead of accelerate
   * (2131230743). The number works only as an opaque key: compare it against the named field and
   * don't compute with it.
   */
  public static final int BOTTOM_END = 2131230721;

  /**
   * Adjacent to BOTTOM_END only because the names are adjacent in sort order. Code must test
   * against this named constant, never against a neighbour's value plus or minus one, since an
   * added or removed name shifts the numbers.
   */
  public static final int BOTTOM_START = 2131230722;

  /**
   * Sorts after BOTTOM_START because 'a' (97) has a higher character code than 'O' (79), even
   * though a case-insensitive sort would put it first. Keep this rule in mind when looking for a
   * name by its position in the listing.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230723;

  public static final int BaseQuickAdapter_dragging_support = 2131230724;

  public static final int BaseQuickAdapter_swiping_support = 2131230725;

  /**
   * Last of a run of four consecutive values, 2131230723 through 2131230726. The next field,
   * FixedBehind, jumps to 2131230729, so 2131230727 and 2131230728 have no field in this table,
   * and a value can't be assumed to belong to some name here.
   */
  public static final int BaseQuickAdapter_viewholder_support = 2131230726;

  public static final int FixedBehind = 2131230729;

  public static final int FixedFront = 2131230730;

  public static final int MatchLayout = 2131230732;

  /**
   * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are plain ids with consecutive values, not
   * separate bits. They can't be combined into a mask or tested with bitwise AND; compare them
   * with == or use them as switch labels.
   */
  public static final int NO_DEBUG = 2131230733;

  /**
   * Example of why these ids don't combine as flags: SHOW_ALL | SHOW_PATH | SHOW_PROGRESS gives
   * 2131230735 | 2131230736 | 2131230737 = 2131230751. That is exactly the value of
   * accessibility_custom_action_14, so a combined value would be read as that other id.
   */
  public static final int SHOW_ALL = 2131230735;

  public static final int SHOW_PATH = 2131230736;

  public static final int SHOW_PROGRESS = 2131230737;

  public static final int Scale = 2131230739;

  public static final int TOP_END = 2131230740;

  public static final int TOP_START = 2131230741;

  public static final int Translate = 2131230742;

  public static final int accelerate = 2131230743;

  public static final int accessibility_action_clickable_span = 2131230744;

  /**
   * Opens a block of 32 fields, _0 through _31, holding the contiguous values 2131230745 to
   * 2131230776. Their order is by string, not by number: after _1 come _10 to _19, then _2. Code
   * that needs the id for index n must look it up by name or through a table built from these
   * fields. Base plus n gives the right answer only for n of 0 and 1.
   */
  public static final int accessibility_custom_action_0 = 2131230745;

  public static final int accessibility_custom_action_1 = 2131230746;

  /**
   * Takes 2131230747, directly after _1 at 2131230746, because the text "10" sorts before "2". The
   * base-plus-index guess would wrongly give this value to index 2.
   */
  public static final int accessibility_custom_action_10 = 2131230747;

  public static final int accessibility_custom_action_11 = 2131230748;

  public static final int accessibility_custom_action_12 = 2131230749;

  public static final int accessibility_custom_action_13 = 2131230750;

  public static final int accessibility_custom_action_14 = 2131230751;

  public static final int accessibility_custom_action_15 = 2131230752;

  public static final int accessibility_custom_action_16 = 2131230753;

  public static final int accessibility_custom_action_17 = 2131230754;

  public static final int accessibility_custom_action_18 = 2131230755;

  public static final int accessibility_custom_action_19 = 2131230756;

  /**
   * Value is 2131230745 + 12 = 2131230757, twelve above _0, because _0, _1 and the ten fields _10
   * to _19 come before _2 in string order.
   */
  public static final int accessibility_custom_action_2 = 2131230757;

  public static final int accessibility_custom_action_20 = 2131230758;

  public static final int accessibility_custom_action_21 = 2131230759;

  public static final int accessibility_custom_action_22 = 2131230760;

  public static final int accessibility_custom_action_23 = 2131230761;

  public static final int accessibility_custom_action_24 = 2131230762;

  public static final int accessibility_custom_action_25 = 2131230763;

  public static final int accessibility_custom_action_26 = 2131230764;

  public static final int accessibility_custom_action_27 = 2131230765;

  public static final int accessibility_custom_action_28 = 2131230766;

  public static final int accessibility_custom_action_29 = 2131230767;

  /**
   * Value is 2131230745 + 23 = 2131230768: _2 at offset 12 and the ten _20 to _29 fields at
   * offsets 13 to 22 all come before _3.
   */
  public static final int accessibility_custom_action_3 = 2131230768;

  public static final int accessibility_custom_action_30 = 2131230769;

  public static final int accessibility_custom_action_31 = 2131230770;

  public static final int accessibility_custom_action_4 = 2131230771;

  public static final int accessibility_custom_action_5 = 2131230772;

  public static final int accessibility_custom_action_6 = 2131230773;

  public static final int accessibility_custom_action_7 = 2131230774;

  public static final int accessibility_custom_action_8 = 2131230775;

  /**
   * Closes the block at 2131230776, the highest of the 32 values, although 9 is not the highest
   * suffix. _31 sits lower, at 2131230770, because "31" sorts before "4".
   */
  public static final int accessibility_custom_action_9 = 2131230776;

  /**
   * The value 2131230777, between accessibility_custom_action_9 and action0, has no field here.
   * action0 sorts before actionDown because the digit '0' (48) has a lower character code than any
   * letter.
   */
  public static final int action0 = 2131230778;

  public static final int actionDown = 2131230779;

  public static final int actionDownUp = 2131230780;

  public static final int actionUp = 2131230781;

  /**
   * Comes after actionUp because '_' (95) sorts above every uppercase letter but below every
   * lowercase one. Underscore names therefore land between the camel-case and the lowercase
   * continuations of the same prefix.
   */
  public static final int action_bar = 2131230782;

  public static final int action_bar_activity_content = 2131230783;

  public static final int action_bar_container = 2131230784;

  public static final int action_bar_root = 2131230785;

  public static final int action_bar_spinner = 2131230786;

  public static final int action_bar_subtitle = 2131230787;

  public static final int action_bar_title = 2131230788;

  public static final int action_container = 2131230789;

  public static final int action_context_bar = 2131230790;

  public static final int action_divider = 2131230791;

  public static final int action_image = 2131230792;

  public static final int action_menu_divider = 2131230793;

  public static final int action_menu_presenter = 2131230794;

  public static final int action_mode_bar = 2131230795;

  public static final int action_mode_bar_stub = 2131230796;

  public static final int action_mode_close_button = 2131230797;

  public static final int action_text = 2131230798;

  /**
   * Follows action_text (2131230798) for the reason given at action_bar: 's' (115) sorts after '_'
   * (95), so the plain lowercase continuation comes last among the action names.
   */
  public static final int actions = 2131230799;

  public static final int activity_chooser_view_content = 2131230800;

  public static final int add = 2131230801;

  
      /**
       * add holds 2131230801 and this field 2131230803, so 2131230802 has no field here. The
       * indentation on this line differs from its neighbours but has no effect on the compiled
       * class.
       */
      public static final int album_tabs = 2131230803;
    

  public static final int alertTitle = 2131230804;

  public static final int aligned = 2131230805;

  public static final int allStates = 2131230807;

  public static final int all_rv = 2131230808;

  public static final int always = 2131230809;

  public static final int animateToEnd = 2131230810;

  public static final int animateToStart = 2131230811;

  public static final int antiClockwise = 2131230812;

  public static final int anticipate = 2131230813;

  
      /**
       * appBar (2131230814) and appbar (2131230815) differ only in the case of one letter and name
       * distinct ids. Java names are case-sensitive, so mixing them up still compiles but silently
       * reads the other id.
       */
      public static final int appBar = 2131230814;
    

  /**
   * Placed after appBar because uppercase 'B' (66) sorts before lowercase 'b' (98) at the first
   * character where the two names differ.
   */
  public static final int appbar = 2131230815;

  
      public static final int apply_list = 2131230816;
    

  public static final int arc = 2131230817;

  
      public static final int arrowIv = 2131230818;
    

  public static final int asConfigured = 2131230819;

  public static final int async = 2131230820;

  public static final int authorContentTv = 2131230821;

  public static final int authorIv = 2131230822;

  /**
   * First of eighteen authsdk_ fields with the consecutive values 2131230823 to 2131230840. The
   * run is unbroken only because no other name sorts inside it, not because a shared prefix
   * reserves a block. A new name sorting among them would move every later value.
   */
  public static final int authsdk_back_btn = 2131230823;

  public static final int authsdk_checkbox_view = 2131230824;

  public static final int authsdk_iv_loading = 2131230825;

  public static final int authsdk_lly_loading = 2131230826;

  public static final int authsdk_login_view = 2131230827;

  public static final int authsdk_logorl_view = 2131230828;

  public static final int authsdk_nologobg_view = 2131230829;

  public static final int authsdk_number_view = 2131230830;

  public static final int authsdk_privacy_body_view = 2131230831;

  public static final int authsdk_privacy_protocol_view = 2131230832;

  public static final int authsdk_privacy_title_view = 2131230833;

  public static final int authsdk_progressBar = 2131230834;

  public static final int authsdk_protocol_view = 2131230835;

  public static final int authsdk_switch_view = 2131230836;

  public static final int authsdk_title_rl = 2131230837;

  public static final int authsdk_title_tv = 2131230838;

  public static final int authsdk_title_view = 2131230839;

  public static final int authsdk_webview = 2131230840;

  public static final int auto = 2131230841;

  public static final int autoComplete = 2131230842;

  public static final int autoCompleteToEnd = 2131230843;

  public static final int autoCompleteToStart = 2131230844;

  public static final int automatic = 2131230845;

  
      public static final int awardTv = 2131230846;
    

  public static final int backgroundView = 2131230847;

  public static final int balloon = 2131230848;

  public static final int balloonOverlayView = 2131230849;

  public static final int balloon_arrow = 2131230850;

  public static final int balloon_card = 2131230851;

  public static final int balloon_content = 2131230852;

  public static final int balloon_text = 2131230853;

  public static final int balloon_wrapper = 2131230854;

  
      public static final int banner = 2131230855;
    

  /**
   * A field named as a key is still only an int. Nothing in this class ties it to what is stored
   * under it, so any code that stores and reads under this id must agree on the stored type
   * itself.
   */
  public static final int banner_data_key = 2131230856;

  public static final int banner_pos_key = 2131230857;

  
      public static final int bar_banner = 2131230858;
    

  public static final int barrier = 2131230859;

  public static final int baseline = 2131230860;

  public static final int beginning = 2131230862;

  public static final int bestChoice = 2131230863;

  public static final int bg_view = 2131230864;

  public static final int blocking = 2131230866;

  /**
   * bottom (2131230868), bottomLine (2131230869) and bottom_line (2131230870) are three separate
   * ids in a row. Camel-case bottomLine sorts before bottom_line because 'L' (76) is below '_'
   * (95). Treat near-identical names as unrelated numbers.
   */
  public static final int bottom = 2131230868;

  public static final int bottomLine = 2131230869;

  public static final int bottom_line = 2131230870;

  public static final int bounce = 2131230871;

  public static final int btnCheck = 2131230875;

  public static final int btnOk = 2131230876;

  public static final int btnZoom = 2131230877;

  public static final int btn_cancel = 2131230878;

  public static final int btn_commit = 2131230879;

  public static final int buttonPanel = 2131230880;

  public static final int cameraPreviewView = 2131230882;

  public static final int cameraView = 2131230883;

  public static final int cancelTv = 2131230884;

  public static final int cancel_action = 2131230885;

  public static final int cancel_button = 2131230886;

  public static final int capture_layout = 2131230887;

  public static final int carryVelocity = 2131230888;

  
      public static final int cartTv = 2131230889;
    

  public static final int cb_original = 2131230890;

  public static final int center = 2131230891;

  public static final int chain = 2131230894;

  public static final int check = 2131230897;

  public static final int checkbox = 2131230898;

  public static final int checked = 2131230899;

  public static final int chip = 2131230900;

  /**
   * chip (2131230900) and chip1 to chip3 run consecutively up to 2131230903. chip_group follows at
   * 2131230904 because the digits sort before '_'. The digit suffixes mark sort position only.
   */
  public static final int chip1 = 2131230901;

  public static final int chip2 = 2131230902;

  public static final int chip3 = 2131230903;

  public static final int chip_group = 2131230904;

  public static final int chronometer = 2131230905;

  
      public static final int cl_all = 2131230907;
    

  public static final int clamp = 2131230908;

  public static final int clear_text = 2131230909;

  public static final int clockwise = 2131230912;

  public static final int closest = 2131230913;

  public static final int collapseActionView = 2131230914;

  public static final int compatible = 2131230919;

  public static final int confirm_button = 2131230921;

  public static final int constraint = 2131230922;

  public static final int constraintLayoutRoot = 2131230923;

  public static final int container = 2131230924;

  /**
   * content is a prefix of the five names after it, so it sorts first at 2131230926. container
   * sits at 2131230924 because "contai" precedes "conten", and 2131230925 between them has no
   * field.
   */
  public static final int content = 2131230926;

  public static final int contentEt = 2131230927;

  public static final int contentLayout = 2131230928;

  public static final int contentPanel = 2131230929;

  
      public static final int contentTv = 2131230930;
    

  public static final int contiguous = 2131230931;

  public static final int continuousVelocity = 2131230932;

  public static final int controls_shadow = 2131230933;

  public static final int controls_wrapper = 2131230934;

  public static final int coordinator = 2131230936;

  public static final int cos = 2131230937;

  public static final int counterclockwise = 2131230938;

  public static final int currentState = 2131230947;

  public static final int custom = 2131230948;

  public static final int customPanel = 2131230949;

  public static final int cut = 2131230951;

  public static final int dataBinding = 2131230952;

  public static final int date_picker_actions = 2131230953;

  public static final int decelerate = 2131230956;

  public static final int decelerateAndComplete = 2131230957;

  public static final int decor_content_parent = 2131230958;

  public static final int default_activity_button = 2131230960;

  public static final int deleteTv = 2131230961;

  public static final int deltaRelative = 2131230962;

  public static final int descLine = 2131230965;

  
      public static final int descTv = 2131230967;
    

  public static final int design_bottom_sheet = 2131230969;

  public static final int design_menu_item_action_area = 2131230970;

  public static final int design_menu_item_action_area_stub = 2131230971;

  public static final int design_menu_item_text = 2131230972;

  public static final int design_navigation_view = 2131230973;

  public static final int dialog_button = 2131230976;

  public static final int disableHome = 2131230979;

  public static final int discountTypeTv = 2131230984;

  public static final int disjoint = 2131230986;

  public static final int doneLayout = 2131230988;

  public static final int doneTv = 2131230989;

  public static final int downloadIv = 2131230990;

  public static final int dr_photo_dio_fake_status_id = 2131230991;

  public static final int dr_photo_dio_status_id = 2131230992;

  public static final int dr_photo_dio_viewpager_id = 2131230993;

  public static final int dragAnticlockwise = 2131230994;

  public static final int dragClockwise = 2131230995;

  public static final int dragDown = 2131230996;

  public static final int dragEnd = 2131230997;

  public static final int dragLeft = 2131230998;

  public static final int dragRight = 2131230999;

  public static final int dragStart = 2131231000;

  public static final int dragUp = 2131231001;

  public static final int dropdown_menu = 2131231002;

  public static final int easeIn = 2131231003;

  public static final int easeInOut = 2131231004;

  public static final int easeOut = 2131231005;

  public static final int east = 2131231006;

  public static final int editLine = 2131231007;

  public static final int editTv = 2131231008;

  public static final int edit_query = 2131231009;

  public static final int elastic = 2131231010;

  public static final int end = 2131231013;

  public static final int endToStart = 2131231014;

  public static final int end_padder = 2131231015;

  public static final int errorIv = 2131231018;

  public static final int errorLayout = 2131231019;

  public static final int errorTv = 2131231020;

  public static final int et_code = 2131231021;

  public static final int et_phone = 2131231025;

  public static final int expand_activities_button = 2131231028;

  public static final int expanded_menu = 2131231029;

  public static final int fade = 2131231030;

  public static final int fill = 2131231032;

  public static final int fillCenter = 2131231033;

  public static final int fillEnd = 2131231034;

  public static final int fillStart = 2131231035;

  public static final int filled = 2131231038;

  public static final int first_image = 2131231039;

  public static final int fitCenter = 2131231040;

  public static final int fitEnd = 2131231041;

  public static final int fitStart = 2131231042;

  public static final int fixed = 2131231044;

  /**
   * fl (2131231045) sorts before fl_banner_close (2131231046) because a name that is a prefix of
   * another comes first. fl_strip then jumps to 2131231048, leaving 2131231047 without a field.
   */
  public static final int fl = 2131231045;

  public static final int fl_banner_close = 2131231046;

  
      public static final int fl_strip = 2131231048;
    

  public static final int flip = 2131231049;

  public static final int floating = 2131231050;

  public static final int folder_list = 2131231051;

  public static final int forever = 2131231052;

  public static final int fragmentContainerParent = 2131231053;

  public static final int fragment_container_view_tag = 2131231055;

  public static final int frost = 2131231056;

  public static final int ghost_view = 2131231058;

  public static final int ghost_view_holder = 2131231059;

  public static final int glide_custom_view_target_tag = 2131231060;

  public static final int gone = 2131231061;

  
      public static final int goodIv = 2131231062;
    

  
      public static final int goodLayout = 2131231063;
    

  
      public static final int goodNumTv = 2131231064;
    

  public static final int group_divider = 2131231067;

  public static final int guideline = 2131231070;

  public static final int hardware = 2131231071;

  
      public static final int header = 2131231072;
    

  public static final int header_title = 2131231073;

  /**
   * header_title holds 2131231073 and this field 2131231077, so the three values 2131231074 to
   * 2131231076 belong to no name in this table.
   */
  public static final int home = 2131231077;

  public static final int homeAsUp = 2131231078;

  public static final int honorRequest = 2131231079;

  public static final int horizontal = 2131231080;

  public static final int horizontal_only = 2131231081;

  public static final int ib_delete = 2131231084;

  public static final int icon = 2131231085;

  public static final int icon_group = 2131231086;

  public static final int id_recycler = 2131231088;

  public static final int ifRoom = 2131231089;

  public static final int ignore = 2131231090;

  public static final int ignoreRequest = 2131231091;

  
      public static final int image = 2131231092;
    

  public static final int imageCoverLayout = 2131231093;

  public static final int image_flash = 2131231095;

  public static final int image_preview = 2131231096;

  public static final int image_switch = 2131231097;

  public static final int image_view_crop = 2131231098;

  public static final int image_view_logo = 2131231099;

  public static final int image_view_state_aspect_ratio = 2131231100;

  public static final int image_view_state_rotate = 2131231101;

  public static final int image_view_state_scale = 2131231102;

  public static final int immediateStop = 2131231103;

  public static final int immersion_fits_layout_overlap = 2131231104;

  public static final int immersion_navigation_bar_view = 2131231105;

  public static final int immersion_status_bar_view = 2131231106;

  public static final int include_protocol = 2131231109;

  public static final int included = 2131231110;

  
      public static final int indicator = 2131231111;
    

  public static final int indicatorLayout = 2131231112;

  public static final int indicatorTv = 2131231113;

  public static final int indicator_container = 2131231114;

  public static final int info = 2131231115;

  
      public static final int inner_srf = 2131231116;
    

  public static final int invisible = 2131231117;

  public static final int inward = 2131231118;

  public static final int italic = 2131231119;

  public static final int itemRl = 2131231120;

  public static final int item_touch_helper_previous_elevation = 2131231121;

  /**
   * iv sorts ahead of ivArrow through ivZoom (2131231123 to 2131231128), since it is their common
   * prefix. The iv_ names then begin at 2131231132, after three values with no field.
   */
  public static final int iv = 2131231122;

  
      public static final int ivArrow = 2131231123;
    

  public static final int ivEditor = 2131231124;

  public static final int ivImage = 2131231125;

  public static final int ivPicture = 2131231126;

  public static final int ivPlay = 2131231127;

  public static final int ivZoom = 2131231128;

  public static final int iv_avatar = 2131231132;

  public static final int iv_back = 2131231133;

  
      public static final int iv_banner = 2131231134;
    

  public static final int iv_close = 2131231139;

  
      public static final int iv_cover = 2131231141;
    

  public static final int iv_dialog_close = 2131231143;

  public static final int iv_dot = 2131231145;

  public static final int iv_dy = 2131231146;

  
      public static final int iv_flag = 2131231148;
    

  public static final int iv_icon = 2131231149;

  public static final int iv_left = 2131231150;

  public static final int iv_logo = 2131231151;

  public static final int iv_nav = 2131231152;

  public static final int iv_photo = 2131231153;

  public static final int iv_play = 2131231155;

  
      public static final int iv_praise = 2131231156;
    

  public static final int iv_protocol = 2131231158;

  public static final int iv_right = 2131231160;

  
      public static final int iv_slogan = 2131231162;
    

  public static final int iv_video = 2131231167;

  public static final int iv_wx = 2131231170;

  public static final int jumpToEnd = 2131231171;

  public static final int jumpToStart = 2131231172;

  public static final int keyboard_view = 2131231173;

  public static final int keyboard_view_abc_sym = 2131231174;

  public static final int keyboard_view_top_rl = 2131231175;

  public static final int labeled = 2131231176;

  public static final int layout = 2131231177;

  public static final int layout_aspect_ratio = 2131231178;

  public static final int layout_rotate_wheel = 2131231179;

  public static final int layout_scale_wheel = 2131231180;

  public static final int left = 2131231181;

  public static final int leftToRight = 2131231182;

  public static final int left_back = 2131231183;

  public static final int left_text = 2131231184;

  
      public static final int letterRl = 2131231186;
    

  
      public static final int likeLayout = 2131231187;
    

  public static final int likeLottie = 2131231188;

  public static final int likeNumTv = 2131231189;

  
      public static final int likeRl = 2131231190;
    

  public static final int line = 2131231191;

  /**
   * line1 and line3 are consecutive, 2131231192 and 2131231193, with no line2 field between them.
   * A numeric suffix in a name says nothing about the value or about its neighbours.
   */
  public static final int line1 = 2131231192;

  public static final int line3 = 2131231193;

  public static final int linear = 2131231194;

  public static final int listMode = 2131231195;

  public static final int list_item = 2131231196;

  /**
   * ll (2131231197) is followed by ll_bar_banner at 2131231200, so 2131231198 and 2131231199 have
   * no field here. The ll_ names that follow are not contiguous either: ll_bottom is 2131231201
   * and ll_code jumps to 2131231204.
   */
  public static final int ll = 2131231197;

  
      public static final int ll_bar_banner = 2131231200;
    

  
      public static final int ll_bottom = 2131231201;
    

  public static final int ll_code = 2131231204;

  public static final int ll_double = 2131231208;

  public static final int ll_icon = 2131231210;

  public static final int ll_input = 2131231211;

  public static final int ll_protocol = 2131231215;

  public static final int ll_root = 2131231216;

  
      public static final int ll_search = 2131231217;
    

  public static final int ll_switch = 2131231219;

  public static final int ll_third_login = 2131231221;

  
      public static final int ll_top = 2131231222;
    

  public static final int load_more_load_complete_view = 2131231224;

  public static final int load_more_load_end_view = 2131231225;

  public static final int load_more_load_fail_view = 2131231226;

  public static final int load_more_loading_view = 2131231227;

  public static final int loading = 2131231228;

  public static final int loadingLayout = 2131231229;

  public static final int loadingPb = 2131231230;

  public static final int loading_progress = 2131231231;

  public static final int loading_text = 2131231232;

  public static final int loginTv = 2131231233;

  public static final int longImg = 2131231234;

  public static final int lottie = 2131231235;

  public static final int lottie_layer_name = 2131231236;

  public static final int lottie_view = 2131231237;

  public static final int masked = 2131231241;

  public static final int match_constraint = 2131231242;

  public static final int match_parent = 2131231243;

  public static final int material_clock_display = 2131231244;

  public static final int material_clock_face = 2131231245;

  public static final int material_clock_hand = 2131231246;

  public static final int material_clock_period_am_button = 2131231247;

  public static final int material_clock_period_pm_button = 2131231248;

  public static final int material_clock_period_toggle = 2131231249;

  public static final int material_hour_text_input = 2131231250;

  public static final int material_hour_tv = 2131231251;

  public static final int material_label = 2131231252;

  public static final int material_minute_text_input = 2131231253;

  public static final int material_minute_tv = 2131231254;

  public static final int material_textinput_timepicker = 2131231255;

  public static final int material_timepicker_cancel_button = 2131231256;

  public static final int material_timepicker_container = 2131231257;

  public static final int material_timepicker_edit_text = 2131231258;

  public static final int material_timepicker_mode_button = 2131231259;

  public static final int material_timepicker_ok_button = 2131231260;

  public static final int material_timepicker_view = 2131231261;

  public static final int material_value_index = 2131231262;

  public static final int media_actions = 2131231263;

  public static final int menu_crop = 2131231264;

  public static final int menu_loader = 2131231265;

  public static final int message = 2131231267;

  public static final int middle = 2131231268;

  public static final int mini = 2131231271;

  public static final int mirror = 2131231272;

  public static final int mojitoView = 2131231273;

  public static final int month_grid = 2131231274;

  public static final int month_navigation_bar = 2131231275;

  public static final int month_navigation_fragment_toggle = 2131231276;

  public static final int month_navigation_next = 2131231277;

  public static final int month_navigation_previous = 2131231278;

  public static final int month_title = 2131231279;

  public static final int moreIv = 2131231280;

  public static final int motion_base = 2131231281;

  public static final int mtrl_anchor_parent = 2131231282;

  public static final int mtrl_calendar_day_selector_frame = 2131231283;

  public static final int mtrl_calendar_days_of_week = 2131231284;

  public static final int mtrl_calendar_frame = 2131231285;

  public static final int mtrl_calendar_main_pane = 2131231286;

  public static final int mtrl_calendar_months = 2131231287;

  public static final int mtrl_calendar_selection_frame = 2131231288;

  public static final int mtrl_calendar_text_input_frame = 2131231289;

  public static final int mtrl_calendar_year_selector_frame = 2131231290;

  public static final int mtrl_card_checked_layer_id = 2131231291;

  public static final int mtrl_child_content_container = 2131231292;

  public static final int mtrl_internal_children_alpha_tag = 2131231293;

  public static final int mtrl_motion_snapshot_view = 2131231294;

  public static final int mtrl_picker_fullscreen = 2131231295;

  public static final int mtrl_picker_header = 2131231296;

  public static final int mtrl_picker_header_selection_text = 2131231297;

  public static final int mtrl_picker_header_title_and_selection = 2131231298;

  public static final int mtrl_picker_header_toggle = 2131231299;

  public static final int mtrl_picker_text_input_date = 2131231300;

  public static final int mtrl_picker_text_input_range_end = 2131231301;

  public static final int mtrl_picker_text_input_range_start = 2131231302;

  public static final int mtrl_picker_title_text = 2131231303;

  public static final int mtrl_view_tag_bottom_padding = 2131231304;

  public static final int multiply = 2131231305;

  public static final int musicSeekBar = 2131231306;

  
      public static final int name = 2131231307;
    

  
      public static final int nameTv = 2131231308;
    

  public static final int navigation_bar_item_icon_view = 2131231309;

  public static final int navigation_bar_item_labels_group = 2131231310;

  public static final int navigation_bar_item_large_label_view = 2131231311;

  public static final int navigation_bar_item_small_label_view = 2131231312;

  public static final int navigation_header_container = 2131231313;

  public static final int never = 2131231314;

  public static final int neverCompleteToEnd = 2131231315;

  public static final int neverCompleteToStart = 2131231316;

  public static final int noFoundPhoneModelTv = 2131231317;

  public static final int noState = 2131231320;

  public static final int none = 2131231322;

  public static final int normal = 2131231323;

  public static final int north = 2131231324;

  
      public static final int noticeIv = 2131231325;
    

  
      public static final int noticeLayout = 2131231326;
    

  public static final int notification_background = 2131231327;

  public static final int notification_main_column = 2131231328;

  public static final int notification_main_column_container = 2131231329;

  public static final int numTv = 2131231330;

  public static final int off = 2131231331;

  public static final int on = 2131231332;

  public static final int onAttachStateChangeListener = 2131231333;

  public static final int onDateChanged = 2131231334;

  public static final int originPriceTv = 2131231335;

  public static final int outline = 2131231336;

  public static final int outward = 2131231337;

  public static final int oval = 2131231338;

  public static final int overshoot = 2131231339;

  public static final int packed = 2131231341;

  public static final int parallax = 2131231342;

  public static final int parent = 2131231343;

  public static final int parentPanel = 2131231344;

  public static final int parentRelative = 2131231345;

  public static final int parent_matrix = 2131231346;

  public static final int password_toggle = 2131231347;

  public static final int path = 2131231348;

  public static final int pathRelative = 2131231349;

  public static final int percent = 2131231351;

  public static final int performance = 2131231352;

  public static final int permissionChooseTv = 2131231353;

  public static final int pic_banner = 2131231354;

  public static final int pictureLeftBack = 2131231355;

  public static final int picture_id_editor = 2131231356;

  public static final int picture_id_preview = 2131231357;

  public static final int picture_recycler = 2131231358;

  public static final int picture_right = 2131231359;

  public static final int picture_selected = 2131231360;

  public static final int picture_title = 2131231361;

  public static final int picture_tv_cancel = 2131231362;

  public static final int picture_tv_ok = 2131231363;

  public static final int picture_tv_photo = 2131231364;

  public static final int picture_tv_video = 2131231365;

  
      public static final int pieceNameTv = 2131231366;
    

  public static final int pin = 2131231367;

  public static final int pns_nav_return = 2131231368;

  public static final int pns_nav_title = 2131231369;

  public static final int pns_optional_layer_container = 2131231370;

  public static final int pns_protocol_checkbox = 2131231371;

  public static final int pns_protocol_textview = 2131231372;

  public static final int position = 2131231373;

  public static final int postLayout = 2131231374;

  public static final int preview_image = 2131231375;

  public static final int preview_pager = 2131231376;

  public static final int priceTv = 2131231378;

  public static final int productIv = 2131231381;

  public static final int productLayout = 2131231382;

  public static final int productNameTv = 2131231383;

  public static final int productRl = 2131231384;

  public static final int productionGroup = 2131231385;

  
      public static final int profileIv = 2131231386;
    

  /**
   * progress holds 2131231387 and progress_circular 2131231389. The value between them has no
   * field, so an id one above progress is not guaranteed to exist here.
   */
  public static final int progress = 2131231387;

  public static final int progress_circular = 2131231389;

  public static final int progress_horizontal = 2131231390;

  public static final int radial = 2131231396;

  public static final int radio = 2131231397;

  public static final int rectangle = 2131231407;

  public static final int rectangles = 2131231408;

  public static final int refresh_header_lottie = 2131231409;

  public static final int repeat = 2131231412;

  public static final int reportLayout = 2131231413;

  public static final int reportTv = 2131231414;

  public static final int restart = 2131231415;

  public static final int reverse = 2131231418;

  public static final int reverseSawtooth = 2131231419;

  public static final int right = 2131231420;

  public static final int rightToLeft = 2131231421;

  public static final int right_icon = 2131231422;

  public static final int right_side = 2131231423;

  public static final int ring = 2131231424;

  /**
   * rl (2131231425), rlAlbum and rlSeekBar take three consecutive values. The rl_ names then start
   * at 2131231440, twelve values higher, with nothing here for 2131231428 to 2131231439.
   */
  public static final int rl = 2131231425;

  public static final int rlAlbum = 2131231426;

  public static final int rlSeekBar = 2131231427;

  
      /**
       * Listed before rl_root (2131231440) although 'o' sorts before 's' and its own value is one
       * higher. Line order and numeric order disagree here, so neither the position of a line nor
       * a neighbouring value can be used to infer this field's number.
       */
      public static final int rl_scroll = 2131231441;
    

  public static final int rl_root = 2131231440;

  
      /**
       * root takes 2131231448, six above rl_scroll, because the values 2131231442 to 2131231447
       * have no field in this table.
       */
      public static final int root = 2131231448;
    

  public static final int rootView = 2131231449;

  public static final int rootViewBg = 2131231450;

  public static final int root_view = 2131231451;

  public static final int rotate_scroll_wheel = 2131231452;

  public static final int rounded = 2131231453;

  public static final int row_index_key = 2131231454;

  
      public static final int rv = 2131231455;
    

  public static final int rv_gallery = 2131231458;

  public static final int salient_video_fullscreen_id = 2131231462;

  public static final int salient_video_tiny_id = 2131231463;

  public static final int save_non_transition_alpha = 2131231464;

  public static final int save_overlay_view = 2131231465;

  public static final int sawtooth = 2131231466;

  
      public static final int sc_root = 2131231467;
    

  public static final int scale = 2131231468;

  public static final int scale_scroll_wheel = 2131231469;

  public static final int screen = 2131231471;

  public static final int scrollIndicatorDown = 2131231473;

  public static final int scrollIndicatorUp = 2131231474;

  public static final int scrollView = 2131231475;

  public static final int scroll_view = 2131231476;

  public static final int scrollable = 2131231477;

  public static final int searchEt = 2131231478;

  public static final int searchLayout = 2131231479;

  public static final int searchRl = 2131231480;

  public static final int search_badge = 2131231481;

  public static final int search_bar = 2131231482;

  public static final int search_button = 2131231483;

  public static final int search_close_btn = 2131231484;

  public static final int search_edit_frame = 2131231485;

  public static final int search_go_btn = 2131231486;

  public static final int search_mag_icon = 2131231487;

  public static final int search_plate = 2131231488;

  public static final int search_src_text = 2131231489;

  public static final int search_voice_btn = 2131231490;

  public static final int seeTargetImageTv = 2131231492;

  public static final int select_bar_layout = 2131231493;

  public static final int select_dialog_listview = 2131231494;

  public static final int selected = 2131231495;

  public static final int selection_type = 2131231496;

  public static final int selfLayout = 2131231497;

  public static final int sharedValueSet = 2131231498;

  public static final int sharedValueUnset = 2131231499;

  public static final int shortcut = 2131231500;

  public static final int showCustom = 2131231501;

  public static final int showHome = 2131231502;

  public static final int showTitle = 2131231503;

  public static final int sin = 2131231504;

  public static final int skipped = 2131231506;

  public static final int skuBtn = 2131231507;

  public static final int skuNameTv = 2131231508;

  public static final int skuRl = 2131231509;

  public static final int skuSubRl = 2131231510;

  public static final int slide = 2131231511;

  
      public static final int smartRefreshLayout = 2131231512;
    

  public static final int snackbar_action = 2131231513;

  public static final int snackbar_text = 2131231514;

  public static final int software = 2131231517;

  public static final int south = 2131231518;

  public static final int space = 2131231519;

  public static final int spacer = 2131231520;

  public static final int special_effects_controller_view_tag = 2131231521;

  public static final int spline = 2131231522;

  public static final int split_action_bar = 2131231523;

  public static final int spread = 2131231524;

  public static final int spread_inside = 2131231525;

  public static final int spring = 2131231526;

  public static final int square = 2131231527;

  public static final int src_atop = 2131231528;

  public static final int src_in = 2131231529;

  public static final int src_over = 2131231530;

  
      public static final int srf = 2131231531;
    

  public static final int srl_classics_arrow = 2131231532;

  public static final int srl_classics_center = 2131231533;

  public static final int srl_classics_progress = 2131231534;

  public static final int srl_classics_title = 2131231535;

  public static final int srl_classics_update = 2131231536;

  public static final int srl_tag = 2131231537;

  public static final int standard = 2131231538;

  public static final int start = 2131231539;

  public static final int startHorizontal = 2131231540;

  public static final int startToEnd = 2131231541;

  public static final int startVertical = 2131231542;

  public static final int state_aspect_ratio = 2131231543;

  public static final int state_rotate = 2131231544;

  public static final int state_scale = 2131231545;

  public static final int staticLayout = 2131231546;

  public static final int staticPostLayout = 2131231547;

  public static final int statusIv = 2131231548;

  public static final int statusTv = 2131231549;

  public static final int status_bar_latest_event_content = 2131231550;

  public static final int status_layout_manager_bt_status_empty_click = 2131231551;

  public static final int status_layout_manager_bt_status_error_click = 2131231552;

  public static final int status_layout_manager_iv_status_empty_img = 2131231553;

  public static final int status_layout_manager_iv_status_error_image = 2131231554;

  public static final int stop = 2131231555;

  public static final int stretch = 2131231556;

  public static final int submenuarrow = 2131231558;

  public static final int submit_area = 2131231559;

  public static final int sweep = 2131231563;

  public static final int tabMode = 2131231564;

  public static final int tagRl = 2131231566;

  public static final int tag_accessibility_actions = 2131231567;

  public static final int tag_accessibility_clickable_spans = 2131231568;

  public static final int tag_accessibility_heading = 2131231569;

  public static final int tag_accessibility_pane_title = 2131231570;

  public static final int tag_on_apply_window_listener = 2131231571;

  public static final int tag_on_receive_content_listener = 2131231572;

  public static final int tag_on_receive_content_mime_types = 2131231573;

  public static final int tag_screen_reader_focusable = 2131231574;

  public static final int tag_state_description = 2131231575;

  public static final int tag_transition_group = 2131231576;

  public static final int tag_unhandled_key_event_manager = 2131231577;

  public static final int tag_unhandled_key_listeners = 2131231578;

  public static final int tag_window_insets_animation_callback = 2131231579;

  public static final int templateRl = 2131231580;

  public static final int test_checkbox_android_button_tint = 2131231581;

  public static final int test_checkbox_app_button_tint = 2131231582;

  public static final int test_radiobutton_android_button_tint = 2131231583;

  public static final int test_radiobutton_app_button_tint = 2131231584;

  /**
   * text (2131231585) and text2 (2131231587) have no text1 field beside them, and 2131231586 is
   * not assigned here. textSpacerNoButtons then jumps to 2131231589.
   */
  public static final int text = 2131231585;

  public static final int text2 = 2131231587;

  public static final int textSpacerNoButtons = 2131231589;

  public static final int textSpacerNoTitle = 2131231590;

  public static final int textWatcher = 2131231593;

  public static final int text_input_end_icon = 2131231594;

  public static final int text_input_error_icon = 2131231595;

  public static final int text_input_start_icon = 2131231596;

  public static final int text_view_crop = 2131231597;

  public static final int text_view_rotate = 2131231598;

  public static final int text_view_scale = 2131231599;

  public static final int textinput_counter = 2131231600;

  public static final int textinput_error = 2131231601;

  public static final int textinput_helper_text = 2131231602;

  public static final int textinput_placeholder = 2131231603;

  public static final int textinput_prefix_text = 2131231604;

  public static final int textinput_suffix_text = 2131231605;

  
      /**
       * Listed before time (2131231607) although its value is two higher. As with rl_scroll, line
       * order is not number order at this point. time itself has the lower value because "time" is
       * a prefix of "timeTv", and a prefix sorts first.
       */
      public static final int timeTv = 2131231609;
    

  public static final int time = 2131231607;

  public static final int title = 2131231613;

  /**
   * titleBar (2131231614) comes before title_bar (2131231618) because 'B' precedes '_'. The two
   * names differ by one character yet hold values four apart, so a typo between them compiles and
   * reads the wrong id.
   */
  public static final int titleBar = 2131231614;

  
      public static final int titleDividerNoCustom = 2131231615;
    

  
      public static final int titleTv = 2131231617;
    

  public static final int title_bar = 2131231618;

  public static final int title_container = 2131231619;

  public static final int title_template = 2131231621;

  
      public static final int toolbar = 2131231623;
    

  public static final int toolbar_title = 2131231624;

  public static final int top = 2131231625;

  public static final int topPanel = 2131231626;

  public static final int top_line = 2131231627;

  public static final int touch_outside = 2131231628;

  public static final int transition_current_scene = 2131231631;

  public static final int transition_layout_save = 2131231632;

  public static final int transition_position = 2131231633;

  public static final int transition_scene_layoutid_cache = 2131231634;

  public static final int transition_transform = 2131231635;

  public static final int triangle = 2131231636;

  /**
   * tv (2131231637) and tv1 (2131231638) are followed by tvCamera at 2131231640. The camel-case tv
   * names all come before tv_PlayPause at 2131231643, since '_' sorts after uppercase letters.
   */
  public static final int tv = 2131231637;

  public static final int tv1 = 2131231638;

  public static final int tvCamera = 2131231640;

  public static final int tvCheck = 2131231641;

  public static final int tvTitle = 2131231642;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (2131231643 to 2131231645) come before tv_again_code
   * (2131231646). After the shared "tv_" prefix, uppercase 'P', 'Q' and 'S' sort before lowercase
   * 'a'.
   */
  public static final int tv_PlayPause = 2131231643;

  public static final int tv_Quit = 2131231644;

  public static final int tv_Stop = 2131231645;

  public static final int tv_again_code = 2131231646;

  public static final int tv_agree = 2131231647;

  public static final int tv_confirm = 2131231657;

  public static final int tv_content = 2131231659;

  public static final int tv_desc = 2131231666;

  public static final int tv_dis_agree = 2131231668;

  public static final int tv_dis_desc = 2131231669;

  public static final int tv_duration = 2131231670;

  public static final int tv_empty = 2131231671;

  public static final int tv_folder_name = 2131231673;

  public static final int tv_folder_num = 2131231674;

  public static final int tv_gif = 2131231676;

  
      public static final int tv_go_home = 2131231677;
    

  public static final int tv_icon = 2131231679;

  public static final int tv_image_mime_type = 2131231680;

  public static final int tv_left = 2131231681;

  public static final int tv_login = 2131231682;

  public static final int tv_long_chart = 2131231688;

  public static final int tv_media_num = 2131231690;

  public static final int tv_musicStatus = 2131231692;

  public static final int tv_musicTime = 2131231693;

  public static final int tv_musicTotal = 2131231694;

  
      public static final int tv_name = 2131231695;
    

  public static final int tv_num = 2131231696;

  public static final int tv_praise_num = 2131231704;

  public static final int tv_progress = 2131231706;

  public static final int tv_prompt = 2131231708;

  public static final int tv_protocol = 2131231709;

  public static final int tv_right = 2131231715;

  
      public static final int tv_search = 2131231716;
    

  public static final int tv_selected = 2131231719;

  public static final int tv_singer = 2131231721;

  public static final int tv_single = 2131231722;

  
      /**
       * tv_title holds 2131231736, far above tv_single (2131231722), because the thirteen values
       * between them have no field here. typeIv follows at 2131231737 since 'y' sorts after '_'.
       */
      public static final int tv_title = 2131231736;
    

  public static final int typeIv = 2131231737;

  public static final int ucrop = 2131231738;

  public static final int ucrop_frame = 2131231739;

  public static final int ucrop_photobox = 2131231740;

  public static final int unchecked = 2131231741;

  public static final int uniform = 2131231742;

  public static final int unlabeled = 2131231743;

  public static final int up = 2131231744;

  public static final int updateTimeTv = 2131231745;

  public static final int useLogo = 2131231747;

  public static final int userCustomLayout = 2131231749;

  
      public static final int userImgIv = 2131231750;
    

  public static final int userIv = 2131231751;

  public static final int userLayout = 2131231752;

  public static final int userNameTv = 2131231753;

  public static final int utvBottomIconView = 2131231755;

  public static final int utvLeftIconView = 2131231756;

  public static final int utvRightIconView = 2131231757;

  public static final int utvTopIconView = 2131231758;

  
      public static final int v1 = 2131231760;
    

  
      public static final int v2 = 2131231761;
    

  public static final int vertical = 2131231764;

  public static final int vertical_only = 2131231765;

  public static final int video_line = 2131231772;

  public static final int video_play_preview = 2131231773;

  public static final int video_view = 2131231774;

  public static final int viewBorder = 2131231776;

  public static final int viewClickMask = 2131231777;

  public static final int viewPager = 2131231778;

  public static final int view_count_tag = 2131231782;

  public static final int view_index_tag = 2131231783;

  public static final int view_offset_helper = 2131231784;

  public static final int view_overlay = 2131231785;

  
      public static final int view_strip = 2131231786;
    

  public static final int view_tag = 2131231787;

  public static final int view_transition = 2131231788;

  public static final int view_tree_lifecycle_owner = 2131231789;

  public static final int view_tree_saved_state_registry_owner = 2131231790;

  public static final int view_tree_view_model_store_owner = 2131231791;

  public static final int visible = 2131231792;

  public static final int visible_removing_fragment_view_tag = 2131231793;

  
      public static final int vp = 2131231795;
    

  public static final int west = 2131231797;

  public static final int withText = 2131231798;

  public static final int withinBounds = 2131231799;

  public static final int wrap = 2131231801;

  /**
   * wrap (2131231801) is a prefix of wrap_content and wrap_content_constrained, so it sorts first.
   * The three then take consecutive values up to 2131231803.
   */
  public static final int wrap_content = 2131231802;

  public static final int wrap_content_constrained = 2131231803;

  public static final int wrapper_controls = 2131231804;

  public static final int wrapper_reset_rotate = 2131231805;

  public static final int wrapper_rotate_by_angle = 2131231806;

  public static final int wrapper_states = 2131231807;

  public static final int x_left = 2131231808;

  public static final int x_right = 2131231809;

  /**
   * Highest value in the table, 2131231810. The lowest is BOTTOM_END at 2131230721, so the ids
   * span 1090 values, all positive and well below Integer.MAX_VALUE (2147483647). Many values
   * inside that span have no field here.
   */
  public static final int zero_corner_chip = 2131231810;

  /**
   * The only constructor, and it is private, so no code outside this class can create an instance.
   * An instance would carry no state, since every field is static.
   */
  private R$id() {}
}
