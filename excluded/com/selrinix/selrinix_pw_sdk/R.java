package com.selrinix.selrinix_pw_sdk;

public final class R {

    public static final class anim {
        public static final int fade_in = 2130772014;
        public static final int slide_in_right = 2130772044;
        public static final int slide_out_left = 2130772045;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099695;
        public static final int blackIzi = 2131099696;
        public static final int border_textview = 2131099698;
        public static final int border_type_payment = 2131099699;
        public static final int card_background = 2131099709;
        public static final int grey_dark = 2131099788;
        public static final int grey_light = 2131099789;
        public static final int purple_200 = 2131100336;
        public static final int purple_500 = 2131100337;
        public static final int purple_700 = 2131100338;
        public static final int red = 2131100339;
        public static final int sku_blue = 2131100350;
        public static final int teal_200 = 2131100357;
        public static final int teal_700 = 2131100358;
        public static final int transparent = 2131100368;
        public static final int white = 2131100371;
        public static final int yape_load = 2131100372;
        public static final int yape_primary = 2131100373;
        public static final int yape_text = 2131100374;
        public static final int yape_text_hint = 2131100375;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131165328;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back_visa = 2131230845;
        public static final int back_visa2 = 2131230846;
        public static final int background_button_yape = 2131230849;
        public static final int background_circle_white = 2131230850;
        public static final int baseline_check_circle_payment = 2131230861;
        public static final int baseline_content_copy = 2131230862;
        public static final int baseline_menu = 2131230863;
        public static final int baseline_qr_code_payment = 2131230864;
        public static final int baseline_yape = 2131230865;
        public static final int bg_button = 2131230866;
        public static final int bg_button_black = 2131230867;
        public static final int bg_button_border_red = 2131230868;
        public static final int bg_button_cancel = 2131230869;
        public static final int bg_button_red = 2131230870;
        public static final int bg_cvv = 2131230871;
        public static final int bg_joinnus = 2131230872;
        public static final int bg_logo = 2131230873;
        public static final int bg_tarjets = 2131230874;
        public static final int bg_textview = 2131230875;
        public static final int bg_textview_focus = 2131230876;
        public static final int bg_textview_focus_black = 2131230877;
        public static final int bg_textview_focus_red = 2131230878;
        public static final int bg_white = 2131230879;
        public static final int borde_prueba = 2131230880;
        public static final int cancel_confirmation = 2131230890;
        public static final int card = 2131230891;
        public static final int card_background = 2131230892;
        public static final int circular_progress_bar = 2131230894;
        public static final int dotted = 2131230920;
        public static final int ic_amex = 2131230931;
        public static final int ic_amex_g = 2131230932;
        public static final int ic_baseline_error_outline_24 = 2131230941;
        public static final int ic_baseline_lock_24 = 2131230942;
        public static final int ic_clock = 2131230946;
        public static final int ic_closed = 2131230949;
        public static final int ic_cvv = 2131230953;
        public static final int ic_diners = 2131230958;
        public static final int ic_diners_g = 2131230959;
        public static final int ic_diners_logo = 2131230960;
        public static final int ic_eye = 2131230973;
        public static final int ic_hide = 2131230980;
        public static final int ic_joinnus = 2131230987;
        public static final int ic_launcher_background = 2131230989;
        public static final int ic_maestro = 2131230997;
        public static final int ic_master_g = 2131231000;
        public static final int ic_mastercard = 2131231001;
        public static final int ic_success = 2131231041;
        public static final int ic_tarjets = 2131231044;
        public static final int ic_time = 2131231046;
        public static final int ic_unknown = 2131231048;
        public static final int ic_visa = 2131231051;
        public static final int ic_visa2 = 2131231052;
        public static final int ic_visa_g = 2131231053;
        public static final int line = 2131231069;
        public static final int loader_selrinix = 2131231070;
        public static final int yape_image = 2131231174;
        public static final int yape_image2 = 2131231175;
        public static final int yape_image3 = 2131231176;

        private drawable() {
        }
    }

    public static final class font {
        public static final int museo_sans = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int btCVV = 2131361967;
        public static final int btClosed = 2131361968;
        public static final int btDNCancel = 2131361969;
        public static final int btDNPay = 2131361970;
        public static final int btExitCancel = 2131361971;
        public static final int btExitSalir = 2131361972;
        public static final int btPassword = 2131361973;
        public static final int btPay = 2131361974;
        public static final int btnYapeHome = 2131361975;
        public static final int btnYapePay = 2131361976;
        public static final int cardFragment = 2131362048;
        public static final int cbSave = 2131362052;
        public static final int clAll = 2131362079;
        public static final int clAllError = 2131362080;
        public static final int clExit = 2131362081;
        public static final int clLoading = 2131362082;
        public static final int clOtp = 2131362083;
        public static final int clSuccess = 2131362084;
        public static final int clTop = 2131362085;
        public static final int clickable_view = 2131362087;
        public static final int containerGeneral = 2131362098;
        public static final int containerYape = 2131362099;
        public static final int containerYapeHome = 2131362100;
        public static final int containerYapeLoad = 2131362101;
        public static final int cvBrand = 2131362124;
        public static final int cvPayment = 2131362125;
        public static final int cvYape = 2131362126;
        public static final int etCVV = 2131362172;
        public static final int etCardNum = 2131362173;
        public static final int etCardNumHint = 2131362174;
        public static final int etCode = 2131362175;
        public static final int etDNClave = 2131362176;
        public static final int etEmail = 2131362177;
        public static final int etExpiryDate = 2131362178;
        public static final int etFirstName = 2131362179;
        public static final int etLastName = 2131362180;
        public static final int etLogoSelrinix = 2131362181;
        public static final int etPhone = 2131362182;
        public static final int etTextYapePay1 = 2131362183;
        public static final int etTextYapePay2 = 2131362184;
        public static final int flNumberCard = 2131362199;
        public static final int headContainer = 2131362217;
        public static final int imLogoSelriNix = 2131362234;
        public static final int imageView = 2131362236;
        public static final int ivBrand = 2131362297;
        public static final int ivCheckPayment = 2131362298;
        public static final int ivErrorClosed = 2131362299;
        public static final int ivErrorEmail = 2131362300;
        public static final int ivErrorLasName = 2131362301;
        public static final int ivErrorName = 2131362302;
        public static final int ivLoading = 2131362303;
        public static final int ivLoadingSuccess = 2131362304;
        public static final int ivLogo = 2131362305;
        public static final int ivLogoDN = 2131362306;
        public static final int ivLogoSelriNix = 2131362307;
        public static final int ivPayment = 2131362308;
        public static final int linearLayoutCompat = 2131362427;
        public static final int ll1 = 2131362431;
        public static final int ll2 = 2131362432;
        public static final int ll3 = 2131362433;
        public static final int ll4 = 2131362434;
        public static final int llCD = 2131362435;
        public static final int llCVV = 2131362436;
        public static final int llCuotas = 2131362437;
        public static final int llDNBoot = 2131362438;
        public static final int llDateCard = 2131362439;
        public static final int llDiferido = 2131362440;
        public static final int llEmail = 2131362441;
        public static final int llExit = 2131362442;
        public static final int llExpiryDate = 2131362443;
        public static final int llFirstName = 2131362444;
        public static final int llFlagCVV = 2131362445;
        public static final int llImageSuccess = 2131362446;
        public static final int llIvErrorSelrinix = 2131362447;
        public static final int llIvSuccessSelrinix = 2131362448;
        public static final int llLastName = 2131362449;
        public static final int llMail = 2131362450;
        public static final int llMasterCard = 2131362451;
        public static final int llMessageError = 2131362452;
        public static final int llName = 2131362453;
        public static final int llName2 = 2131362454;
        public static final int llNumTransaction = 2131362455;
        public static final int llNumTransactionError = 2131362456;
        public static final int llPayment = 2131362457;
        public static final int llSPDiferido = 2131362458;
        public static final int llSpCuotas = 2131362459;
        public static final int llSuccessMonto = 2131362460;
        public static final int llTimer = 2131362461;
        public static final int llTimerError = 2131362462;
        public static final int llVisa = 2131362463;
        public static final int lnSelectLanguage = 2131362464;
        public static final int navContainer = 2131362549;
        public static final int navigation_graph = 2131362568;
        public static final int paymentsFragment = 2131362604;
        public static final int pbLoading = 2131362605;
        public static final int progressBar = 2131362624;
        public static final int progressBarYape = 2131362625;
        public static final int rvTypePayments = 2131362648;
        public static final int scrollView = 2131362671;
        public static final int spCuotas = 2131362722;
        public static final int spDiferido = 2131362723;
        public static final int svYapePay = 2131362750;
        public static final int tvCVV;
        public static final int tvCodeError;
        public static final int tvCommerceNameDN;
        public static final int tvCuotas;
        public static final int tvCurrentDN;
        public static final int tvDNAutorization;
        public static final int tvDNMonto;
        public static final int tvDNNumCard;
        public static final int tvDNTrans;
        public static final int tvDescriptionDN;
        public static final int tvDetalleDN;
        public static final int tvDiferidos;
        public static final int tvENG;
        public static final int tvESP;
        public static final int tvEmail;
        public static final int tvError;
        public static final int tvExitTittle;
        public static final int tvExpiryDate;
        public static final int tvFirstName;
        public static final int tvItemSpinner;
        public static final int tvLastName;
        public static final int tvLoadingMessage;
        public static final int tvLoagingTittle;
        public static final int tvLogoEmp;
        public static final int tvLogoEmpDN;
        public static final int tvLogoSelrinix;
        public static final int tvMessageError;
        public static final int tvMessageExit;
        public static final int tvNotice;
        public static final int tvNumCardDN;
        public static final int tvNumOrder;
        public static final int tvNumOrderDN;
        public static final int tvNumOrderExit;
        public static final int tvNumOrderText;
        public static final int tvNumOrderTextExit;
        public static final int tvNumberCard;
        public static final int tvPaymentLabel = 2131362852;
        public static final int tvRedirectionError;
        public static final int tvSuccessCurren;
        public static final int tvSuccessCurrentText;
        public static final int tvSuccessNumOrder;
        public static final int tvSuccessOrdeText;
        public static final int tvSuccessRedirect;
        public static final int tvText1;
        public static final int tvText2;
        public static final int tvText3;
        public static final int tvText4;
        public static final int tvText5;
        public static final int tvTextYapePay1;
        public static final int tvTextYapePay2;
        public static final int tvTextYapePay3;
        public static final int tvTextYapePay4;
        public static final int tvTextYapePay5;
        public static final int tvTextYapePay6;
        public static final int tvTimeClock;
        public static final int tvTimerError;
        public static final int tvTimerSuccess;
        public static final int tvTitleYape1;
        public static final int tvTitleYape2;
        public static final int tvTitleYape3;
        public static final int tvTittleDN;
        public static final int tvTittleError;
        public static final int tvTittleSuccess;
        public static final int tvYapeCode1;
        public static final int tvYapeCode2;
        public static final int tvYapeCode3;
        public static final int tvYapeCode4;
        public static final int tvYapeCode5;
        public static final int tvYapeCode6;
        public static final int tvYapeLoadText1;
        public static final int tvYapeLoadText2;
        public static final int tvYapePayCodeError1;
        public static final int tvYapePayCodeError2;
        public static final int tvYapePayPhoneError;
        public static final int txtDescription = 2131362890;
        public static final int view = 2131363018;
        public static final int viewCard = 2131363019;
        public static final int viewDivider = 2131363020;
        public static final int viewDividerError = 2131363021;
        public static final int viewDividerSuccess = 2131363022;
        public static final int viewExit = 2131363023;
        public static final int viewHome = 2131363024;
        public static final int viewLoad = 2131363025;
        public static final int viewLogoSelrinix = 2131363026;
        public static final int viewMenuPayments = 2131363027;
        public static final int viewMessageError = 2131363028;
        public static final int viewMessageSuccess = 2131363029;
        public static final int viewOtpDiners = 2131363030;
        public static final int viewPay = 2131363031;
        public static final int viewPayError = 2131363032;
        public static final int viewPaySuccess = 2131363033;
        public static final int viewSingleLoad = 2131363034;
        public static final int viewTextLoad = 2131363035;
        public static final int viewYape = 2131363036;
        public static final int viewYapeLoad = 2131363037;
        public static final int webView = 2131363047;
        public static final int yapeFragment = 2131363060;

        static {
            tvCVV = 2131362816;
            tvCodeError = 2131362817;
            tvCommerceNameDN = 2131362818;
            tvCuotas = 2131362819;
            tvCurrentDN = 2131362820;
            tvDNAutorization = 2131362821;
            tvDNMonto = 2131362822;
            tvDNNumCard = 2131362823;
            tvDNTrans = 2131362824;
            tvDescriptionDN = 2131362825;
            tvDetalleDN = 2131362826;
            tvDiferidos = 2131362827;
            tvENG = 2131362828;
            tvESP = 2131362829;
            tvEmail = 2131362830;
            tvError = 2131362831;
            tvExitTittle = 2131362832;
            tvExpiryDate = 2131362833;
            tvFirstName = 2131362834;
            tvItemSpinner = 2131362835;
            tvLastName = 2131362836;
            tvLoadingMessage = 2131362837;
            tvLoagingTittle = 2131362838;
            tvLogoEmp = 2131362839;
            tvLogoEmpDN = 2131362840;
            tvLogoSelrinix = 2131362841;
            tvMessageError = 2131362842;
            tvMessageExit = 2131362843;
            tvNotice = 2131362844;
            tvNumCardDN = 2131362845;
            tvNumOrder = 2131362846;
            tvNumOrderDN = 2131362847;
            tvNumOrderExit = 2131362848;
            tvNumOrderText = 2131362849;
            tvNumOrderTextExit = 2131362850;
            tvNumberCard = 2131362851;
            tvRedirectionError = 2131362853;
            tvSuccessCurren = 2131362854;
            tvSuccessCurrentText = 2131362855;
            tvSuccessNumOrder = 2131362856;
            tvSuccessOrdeText = 2131362857;
            tvSuccessRedirect = 2131362858;
            tvText1 = 2131362859;
            tvText2 = 2131362860;
            tvText3 = 2131362861;
            tvText4 = 2131362862;
            tvText5 = 2131362863;
            tvTextYapePay1 = 2131362864;
            tvTextYapePay2 = 2131362865;
            tvTextYapePay3 = 2131362866;
            tvTextYapePay4 = 2131362867;
            tvTextYapePay5 = 2131362868;
            tvTextYapePay6 = 2131362869;
            tvTimeClock = 2131362870;
            tvTimerError = 2131362871;
            tvTimerSuccess = 2131362872;
            tvTitleYape1 = 2131362873;
            tvTitleYape2 = 2131362874;
            tvTitleYape3 = 2131362875;
            tvTittleDN = 2131362876;
            tvTittleError = 2131362877;
            tvTittleSuccess = 2131362878;
            tvYapeCode1 = 2131362879;
            tvYapeCode2 = 2131362880;
            tvYapeCode3 = 2131362881;
            tvYapeCode4 = 2131362882;
            tvYapeCode5 = 2131362883;
            tvYapeCode6 = 2131362884;
            tvYapeLoadText1 = 2131362885;
            tvYapeLoadText2 = 2131362886;
            tvYapePayCodeError1 = 2131362887;
            tvYapePayCodeError2 = 2131362888;
            tvYapePayPhoneError = 2131362889;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_container = 2131558428;
        public static final int brand_list = 2131558433;
        public static final int fragment_card = 2131558457;
        public static final int fragment_card_exposed = 2131558458;
        public static final int fragment_exit = 2131558468;
        public static final int fragment_menu_payments = 2131558475;
        public static final int fragment_otp_diners = 2131558480;
        public static final int fragment_pay_error = 2131558483;
        public static final int fragment_pay_success = 2131558484;
        public static final int fragment_payments = 2131558485;
        public static final int fragment_single_load = 2131558495;
        public static final int fragment_text_load = 2131558499;
        public static final int fragment_yape_home = 2131558502;
        public static final int fragment_yape_load = 2131558503;
        public static final int fragment_yape_pay = 2131558504;
        public static final int item_spinner = 2131558536;
        public static final int item_type_payment = 2131558537;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int navigation_graph = 2131820551;

        private navigation() {
        }
    }

    public static final class string {
        public static final int ErrorTokenMensaje = 2132017152;
        public static final int ErrorTokenMessage = 2132017153;
        public static final int action_settings = 2132017184;
        public static final int apellidos;
        public static final int app_name = 2132017205;
        public static final int aviso;
        public static final int caducidad;
        public static final int cancelCode = 2132017231;
        public static final int cancelMensaje;
        public static final int cancelMessage;
        public static final int card_info_not_found = 2132017235;
        public static final int card_number;
        public static final int cbGuardar;
        public static final int cbSave;
        public static final int checkBoxENG;
        public static final int checkBoxESP;
        public static final int correo;
        public static final int cuotas;
        public static final int cvv;
        public static final int deferred;
        public static final int descripcionDN;
        public static final int descriptionDN;
        public static final int detailDN;
        public static final int detalleDN;
        public static final int diferido;
        public static final int dnCancel;
        public static final int dnCancelar;
        public static final int dnClave;
        public static final int dnCode;
        public static final int dnComercio;
        public static final int dnCommerce;
        public static final int dnCurrent;
        public static final int dnMonto;
        public static final int dnNumCard;
        public static final int dnNumTarjeta;
        public static final int dnNumTransc;
        public static final int dnOrderNumber;
        public static final int dnPagar;
        public static final int dnPay;
        public static final int email;
        public static final int errorAhora;
        public static final int errorCodeMessage = 2132017357;
        public static final int errorCodigoMensaje = 2132017358;
        public static final int errorMensaje;
        public static final int errorMesagge;
        public static final int errorNow;
        public static final int errorTiempo;
        public static final int errorTimer;
        public static final int errorTittle;
        public static final int errorTittleRegister;
        public static final int errorTitulo;
        public static final int errorTituloRegister;
        public static final int exitBtnCancel;
        public static final int exitBtnCancelar;
        public static final int exitBtnExit;
        public static final int exitBtnSalir;
        public static final int exitDescripcion;
        public static final int exitDescription;
        public static final int exitNumPedido;
        public static final int exitOrderNumber;
        public static final int exitTittle;
        public static final int exitTitulo;
        public static final int expiration;
        public static final int first_fragment_label = 2132017401;
        public static final int first_name;
        public static final int hello_blank_fragment = 2132017409;
        public static final int hello_first_fragment = 2132017410;
        public static final int hello_second_fragment = 2132017411;
        public static final int las_name;
        public static final int loadingMensaje;
        public static final int loadingMensajePay;
        public static final int loadingMessage;
        public static final int loadingMessagePay;
        public static final int loadingTittle;
        public static final int loadingTittlePay;
        public static final int loadingTitulo;
        public static final int loadingTituloPay;
        public static final int next = 2132017607;
        public static final int nombres;
        public static final int notice;
        public static final int numeroPedido;
        public static final int numero_tarjeta;
        public static final int order_number;
        public static final int pagar;
        public static final int pay;
        public static final int previous = 2132017652;
        public static final int quota;
        public static final int redirigir = 2132017662;
        public static final int register;
        public static final int registrar;
        public static final int second_fragment_label = 2132017681;
        public static final int succesAhora;
        public static final int succesCurrent;
        public static final int succesMonto;
        public static final int succesNow;
        public static final int succesNumOrder;
        public static final int succesNumOrderEsp;
        public static final int succesTiempo;
        public static final int succesTimer;
        public static final int succesTittle;
        public static final int succesTitulo;
        public static final int succesTituloRegister;
        public static final int succesTituloRegistro;
        public static final int tiempoText;
        public static final int timer = 2132017721;
        public static final int timerText;
        public static final int title_activity_sdkizipay = 2132017726;
        public static final int tittleDN;
        public static final int tituloDN;
        public static final int yape_eng_home_btn;
        public static final int yape_eng_home_text1;
        public static final int yape_eng_home_text2;
        public static final int yape_eng_home_text3;
        public static final int yape_eng_home_text4;
        public static final int yape_eng_home_text5;
        public static final int yape_eng_home_title1;
        public static final int yape_eng_home_title2;
        public static final int yape_eng_home_title3;
        public static final int yape_eng_pay_btn;
        public static final int yape_eng_pay_code_error1;
        public static final int yape_eng_pay_code_error2;
        public static final int yape_eng_pay_code_error3;
        public static final int yape_eng_pay_load_text1;
        public static final int yape_eng_pay_load_text2;
        public static final int yape_eng_pay_phone_error;
        public static final int yape_eng_pay_text1;
        public static final int yape_eng_pay_text2;
        public static final int yape_eng_pay_text3;
        public static final int yape_eng_pay_text4;
        public static final int yape_eng_pay_text5;
        public static final int yape_eng_pay_text6;
        public static final int yape_eng_pay_text7;
        public static final int yape_eng_pay_text8;
        public static final int yape_esp_home_btn;
        public static final int yape_esp_home_text1;
        public static final int yape_esp_home_text2;
        public static final int yape_esp_home_text3;
        public static final int yape_esp_home_text4;
        public static final int yape_esp_home_text5;
        public static final int yape_esp_home_title1;
        public static final int yape_esp_home_title2;
        public static final int yape_esp_home_title3;
        public static final int yape_esp_pay_btn;
        public static final int yape_esp_pay_code_error1;
        public static final int yape_esp_pay_code_error2;
        public static final int yape_esp_pay_code_error3;
        public static final int yape_esp_pay_load_text1;
        public static final int yape_esp_pay_load_text2;
        public static final int yape_esp_pay_phone_error;
        public static final int yape_esp_pay_text1;
        public static final int yape_esp_pay_text2;
        public static final int yape_esp_pay_text3;
        public static final int yape_esp_pay_text4;
        public static final int yape_esp_pay_text5;
        public static final int yape_esp_pay_text6;
        public static final int yape_esp_pay_text7;
        public static final int yape_esp_pay_text8;

        static {
            apellidos = 2132017202;
            aviso = 2132017209;
            caducidad = 2132017227;
            cancelMensaje = 2132017232;
            cancelMessage = 2132017233;
            card_number = 2132017236;
            cbGuardar = 2132017241;
            cbSave = 2132017242;
            checkBoxENG = 2132017251;
            checkBoxESP = 2132017252;
            correo = 2132017298;
            cuotas = 2132017304;
            cvv = 2132017305;
            deferred = 2132017309;
            descripcionDN = 2132017313;
            descriptionDN = 2132017315;
            detailDN = 2132017317;
            detalleDN = 2132017318;
            diferido = 2132017322;
            dnCancel = 2132017326;
            dnCancelar = 2132017327;
            dnClave = 2132017328;
            dnCode = 2132017329;
            dnComercio = 2132017330;
            dnCommerce = 2132017331;
            dnCurrent = 2132017332;
            dnMonto = 2132017333;
            dnNumCard = 2132017334;
            dnNumTarjeta = 2132017335;
            dnNumTransc = 2132017336;
            dnOrderNumber = 2132017337;
            dnPagar = 2132017338;
            dnPay = 2132017339;
            email = 2132017350;
            errorAhora = 2132017356;
            errorMensaje = 2132017359;
            errorMesagge = 2132017360;
            errorNow = 2132017361;
            errorTiempo = 2132017362;
            errorTimer = 2132017363;
            errorTittle = 2132017364;
            errorTittleRegister = 2132017365;
            errorTitulo = 2132017366;
            errorTituloRegister = 2132017367;
            exitBtnCancel = 2132017379;
            exitBtnCancelar = 2132017380;
            exitBtnExit = 2132017381;
            exitBtnSalir = 2132017382;
            exitDescripcion = 2132017383;
            exitDescription = 2132017384;
            exitNumPedido = 2132017385;
            exitOrderNumber = 2132017386;
            exitTittle = 2132017387;
            exitTitulo = 2132017388;
            expiration = 2132017391;
            first_name = 2132017402;
            las_name = 2132017427;
            loadingMensaje = 2132017428;
            loadingMensajePay = 2132017429;
            loadingMessage = 2132017430;
            loadingMessagePay = 2132017431;
            loadingTittle = 2132017432;
            loadingTittlePay = 2132017433;
            loadingTitulo = 2132017434;
            loadingTituloPay = 2132017435;
            nombres = 2132017617;
            notice = 2132017620;
            numeroPedido = 2132017628;
            numero_tarjeta = 2132017632;
            order_number = 2132017636;
            pagar = 2132017637;
            pay = 2132017645;
            quota = 2132017656;
            register = 2132017665;
            registrar = 2132017666;
            succesAhora = 2132017697;
            succesCurrent = 2132017698;
            succesMonto = 2132017699;
            succesNow = 2132017700;
            succesNumOrder = 2132017701;
            succesNumOrderEsp = 2132017702;
            succesTiempo = 2132017703;
            succesTimer = 2132017704;
            succesTittle = 2132017705;
            succesTitulo = 2132017706;
            succesTituloRegister = 2132017707;
            succesTituloRegistro = 2132017708;
            tiempoText = 2132017720;
            timerText = 2132017722;
            tittleDN = 2132017727;
            tituloDN = 2132017729;
            yape_eng_home_btn = 2132017742;
            yape_eng_home_text1 = 2132017743;
            yape_eng_home_text2 = 2132017744;
            yape_eng_home_text3 = 2132017745;
            yape_eng_home_text4 = 2132017746;
            yape_eng_home_text5 = 2132017747;
            yape_eng_home_title1 = 2132017748;
            yape_eng_home_title2 = 2132017749;
            yape_eng_home_title3 = 2132017750;
            yape_eng_pay_btn = 2132017751;
            yape_eng_pay_code_error1 = 2132017752;
            yape_eng_pay_code_error2 = 2132017753;
            yape_eng_pay_code_error3 = 2132017754;
            yape_eng_pay_load_text1 = 2132017755;
            yape_eng_pay_load_text2 = 2132017756;
            yape_eng_pay_phone_error = 2132017757;
            yape_eng_pay_text1 = 2132017758;
            yape_eng_pay_text2 = 2132017759;
            yape_eng_pay_text3 = 2132017760;
            yape_eng_pay_text4 = 2132017761;
            yape_eng_pay_text5 = 2132017762;
            yape_eng_pay_text6 = 2132017763;
            yape_eng_pay_text7 = 2132017764;
            yape_eng_pay_text8 = 2132017765;
            yape_esp_home_btn = 2132017766;
            yape_esp_home_text1 = 2132017767;
            yape_esp_home_text2 = 2132017768;
            yape_esp_home_text3 = 2132017769;
            yape_esp_home_text4 = 2132017770;
            yape_esp_home_text5 = 2132017771;
            yape_esp_home_title1 = 2132017772;
            yape_esp_home_title2 = 2132017773;
            yape_esp_home_title3 = 2132017774;
            yape_esp_pay_btn = 2132017775;
            yape_esp_pay_code_error1 = 2132017776;
            yape_esp_pay_code_error2 = 2132017777;
            yape_esp_pay_code_error3 = 2132017778;
            yape_esp_pay_load_text1 = 2132017779;
            yape_esp_pay_load_text2 = 2132017780;
            yape_esp_pay_phone_error = 2132017781;
            yape_esp_pay_text1 = 2132017782;
            yape_esp_pay_text2 = 2132017783;
            yape_esp_pay_text3 = 2132017784;
            yape_esp_pay_text4 = 2132017785;
            yape_esp_pay_text5 = 2132017786;
            yape_esp_pay_text6 = 2132017787;
            yape_esp_pay_text7 = 2132017788;
            yape_esp_pay_text8 = 2132017789;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Izipaypwsdk = 2132083278;
        public static final int Theme_Izipaypwsdk_AppBarOverlay = 2132083279;
        public static final int Theme_Izipaypwsdk_NoActionBar = 2132083280;
        public static final int Theme_Izipaypwsdk_PopupOverlay = 2132083281;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132279299;

        private xml() {
        }
    }

    private R() {
    }
}
