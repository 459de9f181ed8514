package org.readium.r2.testapp;

/**
 * Class pointing to application linked resources. This file is auto-generated from the attribute
 * and resource elements found in XML resource files.
 */
@SuppressWarnings("ALL")
public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int documentSelectorArray = 2130903040;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_review_rizal = 2131230842;
        public static int app_reviews = 2131230843;
        public static int background_action_mode = 2131230846;
        public static int baseline_dashboard_24 = 2131230847;
        public static int baseline_info_24 = 2131230848;
        public static int baseline_local_library_24 = 2131230849;
        public static int consti_icon = 2131230877;
        public static int cover = 2131230878;
        public static int ic_add_white_24dp = 2131230890;
        public static int ic_apps_24px = 2131230891;
        public static int ic_baseline_arrow_forward_24 = 2131230893;
        public static int ic_baseline_bookmark_24 = 2131230894;
        public static int ic_baseline_delete_24 = 2131230895;
        public static int ic_baseline_edit_24 = 2131230896;
        public static int ic_baseline_enhanced_encryption_24 = 2131230897;
        public static int ic_baseline_headphones_24 = 2131230898;
        public static int ic_baseline_info_24 = 2131230899;
        public static int ic_baseline_pause_24 = 2131230900;
        public static int ic_baseline_play_arrow_24 = 2131230901;
        public static int ic_baseline_search_24 = 2131230902;
        public static int ic_notch = 2131230922;
        public static int ic_outline_format_size_24 = 2131230923;
        public static int ic_outline_menu_24 = 2131230924;
        public static int icon_overflow = 2131230926;
        public static int outline_forward_30_24 = 2131231078;
        public static int outline_replay_30_24 = 2131231079;
        public static int philaw_icon = 2131231080;
        public static int repfr = 2131231083;
        public static int reviews_consti = 2131231084;
        public static int reviews_penal_code = 2131231085;
        public static int reviews_philaw = 2131231086;
        public static int reviews_rizal = 2131231087;
        public static int rizal_icon = 2131231088;
        public static int rpc_icon = 2131231089;
        public static int selector_blue = 2131231090;
        public static int selector_green = 2131231091;
        public static int selector_purple = 2131231092;
        public static int selector_red = 2131231093;
        public static int selector_yellow = 2131231094;
    }

    public static final class id {
        private id() {}

        public static int about = 2131296270;
        public static int action_appListFragment_to_appDetailFragment = 2131296310;
        public static int action_navigation_catalog_list_to_navigation_catalog = 2131296327;
        public static int action_navigation_catalog_self = 2131296328;
        public static int action_navigation_catalog_to_navigation_catalog_detail = 2131296329;
        public static int action_search = 2131296330;
        public static int activity_container = 2131296334;
        public static int annotation = 2131296352;
        public static int appDescription = 2131296355;
        public static int appDetailFragment = 2131296356;
        public static int appListFragment = 2131296357;
        public static int appLogo = 2131296358;
        public static int appName = 2131296359;
        public static int app_showcase_navigation = 2131296360;
        public static int blue = 2131296380;
        public static int bookmark = 2131296381;
        public static int bookmark_chapter = 2131296382;
        public static int bookmark_item = 2131296383;
        public static int bookmark_progression = 2131296384;
        public static int bookmark_timestamp = 2131296385;
        public static int bookshelf = 2131296386;
        public static int bookshelf_addBookFab = 2131296387;
        public static int bookshelf_cardView = 2131296388;
        public static int bookshelf_coverImage = 2131296389;
        public static int bookshelf_progressBar = 2131296390;
        public static int bookshelf_sectionList = 2131296391;
        public static int bookshelf_titleText = 2131296392;
        public static int catalogDetail_coverImage = 2131296410;
        public static int catalogDetail_descriptionText = 2131296411;
        public static int catalogDetail_downloadButton = 2131296412;
        public static int catalogDetail_progressBar = 2131296413;
        public static int catalogDetail_titleText = 2131296414;
        public static int catalogFeed_addCatalogFab = 2131296415;
        public static int catalogFeed_list = 2131296416;
        public static int catalogList_button = 2131296417;
        public static int catalogList_cardView = 2131296418;
        public static int catalogList_coverImage = 2131296419;
        public static int catalogList_titleText = 2131296420;
        public static int catalogTitle = 2131296421;
        public static int catalogUrl = 2131296422;
        public static int catalog_GroupList = 2131296423;
        public static int catalog_LinearLayout = 2131296424;
        public static int catalog_NavigationList = 2131296425;
        public static int catalog_ProgressBar = 2131296426;
        public static int catalog_PublicationsList = 2131296427;
        public static int catalogs = 2131296428;
        public static int close_button = 2131296445;
        public static int container = 2131296454;
        public static int controls = 2131296459;
        public static int coverView = 2131296464;
        public static int del = 2131296476;
        public static int delete = 2131296477;
        public static int dialog_message = 2131296486;
        public static int dialog_title = 2131296487;
        public static int downloadButton = 2131296495;
        public static int drm = 2131296505;
        public static int drm_button_renew = 2131296506;
        public static int drm_button_return = 2131296507;
        public static int drm_end = 2131296508;
        public static int drm_label_actions = 2131296509;
        public static int drm_start = 2131296510;
        public static int drm_value_copies_left = 2131296511;
        public static int drm_value_end = 2131296512;
        public static int drm_value_issued = 2131296513;
        public static int drm_value_license_type = 2131296514;
        public static int drm_value_prints_left = 2131296515;
        public static int drm_value_provider = 2131296516;
        public static int drm_value_start = 2131296517;
        public static int drm_value_state = 2131296518;
        public static int drm_value_updated = 2131296519;
        public static int exit_banner_ad = 2131296538;
        public static int exit_btn_no = 2131296539;
        public static int exit_btn_yes = 2131296540;
        public static int exit_buttons = 2131296541;
        public static int footnote = 2131296558;
        public static int fragment_reader_container = 2131296561;
        public static int green = 2131296569;
        public static int groupView_groupLinks = 2131296570;
        public static int groupView_groupPublications = 2131296571;
        public static int header = 2131296575;
        public static int highlight = 2131296582;
        public static int highlight_chapter = 2131296583;
        public static int highlight_overflow = 2131296584;
        public static int highlight_text = 2131296585;
        public static int highlight_time_stamp = 2131296586;
        public static int ib_close = 2131296592;
        public static int indentation = 2131296603;
        public static int info = 2131296605;
        public static int itemRecycle_headerTitle = 2131296611;
        public static int itemRecycle_moreButton = 2131296612;
        public static int list_view = 2131296628;
        public static int mobile_navigation = 2131296662;
        public static int nav_host_fragment = 2131296694;
        public static int nav_view = 2131296696;
        public static int navigation_about = 2131296697;
        public static int navigation_bookshelf = 2131296706;
        public static int navigation_catalog = 2131296707;
        public static int navigation_catalog_list = 2131296708;
        public static int navigation_publication_detail = 2131296711;
        public static int navigation_textView = 2131296712;
        public static int negative = 2131296713;
        public static int noResultLabel = 2131296717;
        public static int notch = 2131296723;
        public static int note = 2131296724;
        public static int outline_pager = 2131296752;
        public static int outline_tab_layout = 2131296753;
        public static int overflow = 2131296755;
        public static int overlay = 2131296756;
        public static int playPause = 2131296770;
        public static int positive = 2131296773;
        public static int publicationTitle = 2131296778;
        public static int purple = 2131296779;
        public static int recyclerView = 2131296795;
        public static int red = 2131296796;
        public static int rl_custom_layout = 2131296805;
        public static int search = 2131296819;
        public static int search_overlay = 2131296827;
        public static int search_recyclerView = 2131296829;
        public static int section_book_list = 2131296833;
        public static int section_title = 2131296834;
        public static int select_text = 2131296836;
        public static int settings = 2131296839;
        public static int sidemark = 2131296846;
        public static int skipBackward = 2131296848;
        public static int skipForward = 2131296850;
        public static int text = 2131296902;
        public static int timelineBar = 2131296919;
        public static int timelineDuration = 2131296920;
        public static int timelinePosition = 2131296921;
        public static int toc = 2131296925;
        public static int toolbar = 2131296927;
        public static int tts = 2131296944;
        public static int underline = 2131296946;
        public static int yellow = 2131296976;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492892;
        public static int activity_reader = 2131492893;
        public static int add_catalog_dialog = 2131492894;
        public static int fragment_about = 2131492914;
        public static int fragment_app_detail = 2131492915;
        public static int fragment_app_list = 2131492916;
        public static int fragment_audiobook = 2131492917;
        public static int fragment_bookshelf = 2131492918;
        public static int fragment_catalog = 2131492919;
        public static int fragment_catalog_feed_list = 2131492920;
        public static int fragment_drm_management = 2131492921;
        public static int fragment_listview = 2131492922;
        public static int fragment_outline = 2131492923;
        public static int fragment_publication_detail = 2131492924;
        public static int fragment_reader = 2131492925;
        public static int fragment_search = 2131492926;
        public static int item_app = 2131492929;
        public static int item_bookshelf_section = 2131492930;
        public static int item_group_view = 2131492931;
        public static int item_recycle_book = 2131492932;
        public static int item_recycle_bookmark = 2131492933;
        public static int item_recycle_button = 2131492934;
        public static int item_recycle_catalog = 2131492935;
        public static int item_recycle_highlight = 2131492936;
        public static int item_recycle_horizontal = 2131492937;
        public static int item_recycle_navigation = 2131492938;
        public static int item_recycle_search = 2131492939;
        public static int popup_exit_app = 2131493017;
        public static int popup_footnote = 2131493018;
        public static int popup_note = 2131493019;
        public static int section_header = 2131493027;
        public static int view_action_mode = 2131493032;
        public static int view_action_mode_reverse = 2131493033;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 2131623936;
        public static int menu_action_mode = 2131623937;
        public static int menu_bookmark = 2131623938;
        public static int menu_bookshelf = 2131623939;
        public static int menu_reader = 2131623940;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_background = 2131689473;
        public static int ic_launcher_foreground = 2131689474;
        public static int ic_launcher_round = 2131689475;
    }

    public static final class navigation {
        private navigation() {}

        public static int about = 2131755008;
        public static int app_showcase = 2131755009;
        public static int bookshelf = 2131755010;
        public static int catalogs = 2131755011;
        public static int navigation = 2131755012;
    }

    public static final class plurals {
        private plurals() {}

        public static int lcp_error_license_status_revoked = 2131820544;
    }

    public static final class string {
        private string() {}

        public static int acknowledgements_french_state = 2131951643;
        public static int acknowledgements_label = 2131951644;
        public static int action_mode_menu_highlight = 2131951645;
        public static int action_mode_menu_note = 2131951646;
        public static int action_mode_menu_underline = 2131951647;
        public static int add_a_note = 2131951648;
        public static int add_an_annotation = 2131951649;
        public static int add_book = 2131951650;
        public static int add_catalog = 2131951651;
        public static int admob_app_id = 2131951652;
        public static int admob_app_open = 2131951653;
        public static int admob_reader_exit_banner = 2131951654;
        public static int app_version = 2131951658;
        public static int app_version_header = 2131951659;
        public static int app_version_label = 2131951660;
        public static int blue = 2131951662;
        public static int bookmark_added = 2131951663;
        public static int bookmark_exists = 2131951664;
        public static int bookmarks_tab_label = 2131951665;
        public static int bsd_license_label = 2131951671;
        public static int bsd_license_label_accessible = 2131951672;
        public static int cancel = 2131951680;
        public static int catalog_detail_download_button = 2131951681;
        public static int catalog_list_more = 2131951682;
        public static int catalog_parse_error = 2131951683;
        public static int chapter_page = 2131951684;
        public static int close = 2131951689;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951692;
        public static int confirm_delete_book_text = 2131951711;
        public static int confirm_delete_book_title = 2131951712;
        public static int confirm_delete_catalog_text = 2131951713;
        public static int confirm_delete_catalog_title = 2131951714;
        public static int consti_description = 2131951715;
        public static int consti_title = 2131951716;
        public static int consti_url = 2131951717;
        public static int contents_tab_label = 2131951718;
        public static int copyright = 2131951720;
        public static int copyright_label = 2131951721;
        public static int cover_image = 2131951722;
        public static int default_web_client_id = 2131951726;
        public static int delete = 2131951727;
        public static int delete_highlight_or_annotation = 2131951728;
        public static int details = 2131951730;
        public static int drm_information_header = 2131951731;
        public static int drm_label_actions = 2131951732;
        public static int drm_label_copies_left = 2131951733;
        public static int drm_label_end = 2131951734;
        public static int drm_label_issued = 2131951735;
        public static int drm_label_license_type = 2131951736;
        public static int drm_label_prints_left = 2131951737;
        public static int drm_label_provider = 2131951738;
        public static int drm_label_renew = 2131951739;
        public static int drm_label_return = 2131951740;
        public static int drm_label_rights = 2131951741;
        public static int drm_label_start = 2131951742;
        public static int drm_label_state = 2131951743;
        public static int drm_label_updated = 2131951744;
        public static int enter_title = 2131951746;
        public static int enter_url = 2131951747;
        public static int epubactivity_book_nav_options = 2131951748;
        public static int epubactivity_drm_info = 2131951749;
        public static int epubactivity_read_aloud_start = 2131951750;
        public static int epubactivity_search = 2131951751;
        public static int epubactivity_set_bookmark = 2131951752;
        public static int epubactivity_settings = 2131951753;
        public static int error_unexpected = 2131951773;
        public static int exit_app = 2131951774;
        public static int failed_parsing_catalog = 2131951787;
        public static int gcm_defaultSenderId = 2131951791;
        public static int github_tab_label = 2131951792;
        public static int github_tag = 2131951793;
        public static int go_backward_30_seconds = 2131951794;
        public static int go_forward_30_seconds = 2131951795;
        public static int google_api_key = 2131951796;
        public static int google_app_id = 2131951797;
        public static int google_crash_reporting_api_key = 2131951798;
        public static int google_storage_bucket = 2131951799;
        public static int green = 2131951800;
        public static int highlights_tab_label = 2131951802;
        public static int import_error = 2131951804;
        public static int import_publication_download_failed = 2131951805;
        public static int import_publication_inconsistent_state = 2131951806;
        public static int import_publication_no_acquisition = 2131951807;
        public static int import_publication_success = 2131951808;
        public static int import_publication_unable_add_pub_database = 2131951809;
        public static int import_publication_unexpected_io_exception = 2131951810;
        public static int info = 2131951813;
        public static int invalid_title = 2131951814;
        public static int invalid_url = 2131951815;
        public static int landmarks_tab_label = 2131951817;
        public static int lcp_error_container_file_not_found = 2131951818;
        public static int lcp_error_container_open_failed = 2131951819;
        public static int lcp_error_container_read_failed = 2131951820;
        public static int lcp_error_container_write_failed = 2131951821;
        public static int lcp_error_crl_fetching = 2131951822;
        public static int lcp_error_decryption_content_decrypt_error = 2131951823;
        public static int lcp_error_decryption_content_key_decrypt_error = 2131951824;
        public static int lcp_error_license_integrity_certificate_revoked = 2131951825;
        public static int lcp_error_license_integrity_invalid_certificate_signature = 2131951826;
        public static int lcp_error_license_integrity_invalid_license_signature = 2131951827;
        public static int lcp_error_license_integrity_invalid_license_signature_date = 2131951828;
        public static int lcp_error_license_integrity_invalid_user_key_check = 2131951829;
        public static int lcp_error_license_interaction_not_available = 2131951830;
        public static int lcp_error_license_profile_not_supported = 2131951831;
        public static int lcp_error_license_status_cancelled = 2131951832;
        public static int lcp_error_license_status_expired = 2131951833;
        public static int lcp_error_license_status_not_started = 2131951834;
        public static int lcp_error_license_status_returned = 2131951835;
        public static int lcp_error_network = 2131951836;
        public static int lcp_error_parsing = 2131951837;
        public static int lcp_error_parsing_license_document = 2131951838;
        public static int lcp_error_parsing_malformed_json = 2131951839;
        public static int lcp_error_parsing_status_document = 2131951840;
        public static int lcp_error_renew_invalid_renewal_period = 2131951841;
        public static int lcp_error_renew_renew_failed = 2131951842;
        public static int lcp_error_renew_unexpected_server_error = 2131951843;
        public static int lcp_error_return_already_returned_or_expired = 2131951844;
        public static int lcp_error_return_return_failed = 2131951845;
        public static int lcp_error_return_unexpected_server_error = 2131951846;
        public static int lcp_error_runtime = 2131951847;
        public static int lcp_error_unknown = 2131951848;
        public static int missing_lcp_support = 2131951961;
        public static int more_options = 2131951962;
        public static int no = 2131952037;
        public static int no_result = 2131952038;
        public static int note = 2131952040;
        public static int ok = 2131952052;
        public static int opening_error = 2131952053;
        public static int opening_publication_audio_engine_initialization = 2131952054;
        public static int opening_publication_cannot_render = 2131952055;
        public static int pagelist_tab_label = 2131952056;
        public static int philaw_description = 2131952062;
        public static int philaw_title = 2131952063;
        public static int philaw_url = 2131952064;
        public static int pitch_rate = 2131952065;
        public static int play_or_pause = 2131952066;
        public static int popup_delete_button = 2131952067;
        public static int progression = 2131952068;
        public static int project_id = 2131952069;
        public static int publication_error_filesystem_forbidden = 2131952070;
        public static int publication_error_filesystem_insufficient_space = 2131952071;
        public static int publication_error_filesystem_not_found = 2131952072;
        public static int publication_error_filesystem_unexpected = 2131952073;
        public static int publication_error_incorrect_credentials = 2131952074;
        public static int publication_error_invalid_publication = 2131952075;
        public static int publication_error_network_forbidden = 2131952076;
        public static int publication_error_network_not_found = 2131952077;
        public static int publication_error_network_ssl_handshake = 2131952078;
        public static int publication_error_network_timeout = 2131952079;
        public static int publication_error_network_unexpected = 2131952080;
        public static int publication_error_network_unreachable = 2131952081;
        public static int publication_error_out_of_memory = 2131952082;
        public static int publication_error_restricted = 2131952083;
        public static int publication_error_scheme_not_supported = 2131952084;
        public static int publication_error_unexpected = 2131952085;
        public static int publication_error_unsupported_asset = 2131952086;
        public static int purple = 2131952087;
        public static int reader_error = 2131952090;
        public static int red = 2131952274;
        public static int repfr = 2131952275;
        public static int return_button = 2131952276;
        public static int return_publication = 2131952277;
        public static int rizal_description = 2131952278;
        public static int rizal_title = 2131952279;
        public static int rizal_url = 2131952280;
        public static int rpc_description = 2131952281;
        public static int rpc_title = 2131952282;
        public static int rpc_url = 2131952283;
        public static int save = 2131952291;
        public static int search_error_cancelled = 2131952292;
        public static int search_error_not_searchable = 2131952293;
        public static int search_error_other = 2131952294;
        public static int seek_bar = 2131952299;
        public static int share = 2131952301;
        public static int speed_rate = 2131952305;
        public static int timestamp = 2131952313;
        public static int title_about = 2131952314;
        public static int title_bookshelf = 2131952315;
        public static int title_catalogs = 2131952316;
        public static int title_featured = 2131952317;
        public static int title_fragment_drm_management = 2131952318;
        public static int tts_error_initialization = 2131952321;
        public static int tts_error_language_support_incomplete = 2131952322;
        public static int tts_error_network = 2131952323;
        public static int tts_error_other = 2131952324;
        public static int tts_next = 2131952325;
        public static int tts_pause = 2131952326;
        public static int tts_play = 2131952327;
        public static int tts_previous = 2131952328;
        public static int tts_settings = 2131952329;
        public static int tts_stop = 2131952330;
        public static int tts_voice = 2131952331;
        public static int yellow = 2131952333;
        public static int yes = 2131952334;
        public static int zero = 2131952335;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017163;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132148231;
    }
}
