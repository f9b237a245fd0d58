package com.ab.carcsb;

public final class R {
    public static final class array {
        public static final int games=0x7f050000;
        public static final int icon_colors=0x7f050001;
    }
    public static final class attr {
        /**  The style resource for the back button. 
         */
        public static final int metaButtonBarButtonStyle=0x7f010001;
        /**  The style resource for the container. 
         */
        public static final int metaButtonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f060000;
        public static final int blackbackground=0x7f060001;
        public static final int blackbackgroundalpha=0x7f060002;
        /**  This is the value that is set for the listviewcachecolourhint...android:cacheColorHint="@color/cache_color_hint"
         */
        public static final int cache_color_hint=0x7f060003;
        public static final int canceltextcolor=0x7f060004;
        public static final int endGameScoringButtonTextColor=0x7f060005;
        public static final int logeventtextcolor=0x7f060006;
        public static final int lognametextcolor=0x7f060007;
        public static final int logprevscoretextcolor=0x7f060008;
        public static final int logscoretextcolor=0x7f060009;
        public static final int nameColor=0x7f06000a;
        public static final int nobgcolor=0x7f06000b;
        /**  Lines on the background 
         */
        public static final int notepad_lines=0x7f06000c;
        /**  Color of the vertical margin bar 
         */
        public static final int notepad_margin=0x7f06000d;
        /**  Opaque notepad paper color 
         */
        public static final int notepad_paper=0x7f06000e;
        public static final int notepad_text=0x7f06000f;
        public static final int scoreColor=0x7f060010;
        public static final int scoreboardbackgroundcolor=0x7f060011;
        public static final int sharingButtonTextColor=0x7f060012;
        public static final int submitbuttontextcolor=0x7f060013;
    }
    public static final class dimen {
        public static final int TransactionActivityActionDescription=0x7f070000;
        /**  Default screen margins, per the Android Design guidelines. 
         */
        public static final int activity_horizontal_margin=0x7f070001;
        public static final int activity_vertical_margin=0x7f070002;
        public static final int buttonHeight=0x7f070003;
        public static final int buttonWidth=0x7f070004;
        public static final int canceltextsize=0x7f070005;
        public static final int edittextboxsize=0x7f070006;
        public static final int edittexttextsize=0x7f070007;
        /**  Extra padding to adjust for icon size 
         */
        public static final int fairyCheckboxIcon=0x7f070008;
        /**  Gallery layout parameters for product and player galleries 
         */
        public static final int galleryLayoutParamsHeight=0x7f070009;
        public static final int galleryLayoutParamsWidth=0x7f07000a;
        public static final int logListHeight=0x7f07000b;
        public static final int logeventtextsize=0x7f07000c;
        public static final int lognametextsize=0x7f07000d;
        public static final int logprevscoretextsize=0x7f07000e;
        public static final int logscoretextsize=0x7f07000f;
        public static final int mainmenubuttonheight=0x7f070010;
        public static final int mainmenubuttonwidth=0x7f070011;
        public static final int namesize=0x7f070012;
        /**  Distance between left and right notepad margins and text body.
         */
        public static final int notepad_margin=0x7f070013;
        /**  The starting padding for the layout of the action bar for this activity. 
         */
        public static final int paddingBottom=0x7f070014;
        /**  The starting padding for the layout of the action bar for this activity. 
         */
        public static final int paddingLeft=0x7f070015;
        /**  The starting padding for the layout of the action bar for this activity. 
         */
        public static final int paddingRight=0x7f070016;
        public static final int paddingTop=0x7f070017;
        public static final int pendentIconHeight=0x7f070018;
        public static final int pendentIconWidth=0x7f070019;
        public static final int scoreboardListHeight=0x7f07001a;
        public static final int scoreboardLogoHeight=0x7f07001b;
        public static final int scoresize=0x7f07001c;
        public static final int submitbuttontextsize=0x7f07001d;
        public static final int transCityBonusIconHeight=0x7f07001e;
        public static final int transCityBonusIconWidth=0x7f07001f;
        public static final int transCityBonusResourceIconHeight=0x7f070020;
        public static final int transCityBonusResourceIconWidth=0x7f070021;
        public static final int transCityBonusTextSize=0x7f070022;
        public static final int transactionButtonSize=0x7f070023;
        public static final int transactionButtonSizeWidth=0x7f070024;
        public static final int transactionpaddingleft=0x7f070025;
        public static final int transfarmcolumnwidth=0x7f070026;
        public static final int transfarmrowheight=0x7f070027;
    }
    public static final class drawable {
        public static final int addplayericon=0x7f020000;
        public static final int android_logo_small=0x7f020001;
        public static final int backbutton=0x7f020002;
        public static final int background=0x7f020003;
        public static final int background_mainmenu2=0x7f020004;
        public static final int backgroundscoreboard=0x7f020005;
        public static final int bazaar0=0x7f020006;
        public static final int bazaar1=0x7f020007;
        public static final int bazaar2=0x7f020008;
        public static final int bazaar3=0x7f020009;
        public static final int bazaar4=0x7f02000a;
        public static final int bazaar5=0x7f02000b;
        public static final int bazaar6=0x7f02000c;
        public static final int bazaar7=0x7f02000d;
        public static final int carcsbpromobanner=0x7f02000e;
        public static final int carcsbpromobannerforscreenshot=0x7f02000f;
        public static final int citytile=0x7f020010;
        public static final int endgameicon=0x7f020011;
        public static final int feature_icon_barn=0x7f020012;
        public static final int feature_icon_castle=0x7f020013;
        public static final int feature_icon_castle_pig=0x7f020014;
        public static final int feature_icon_cathedral=0x7f020015;
        public static final int feature_icon_fairy=0x7f020016;
        public static final int feature_icon_farm_city=0x7f020017;
        public static final int feature_icon_farm_city_pig=0x7f020018;
        public static final int feature_icon_farm_seige=0x7f020019;
        public static final int feature_icon_farm_seige_pig=0x7f02001a;
        public static final int feature_icon_inn=0x7f02001b;
        public static final int feature_icon_pendant=0x7f02001c;
        public static final int feature_icon_pig=0x7f02001d;
        public static final int feature_icon_resources=0x7f02001e;
        public static final int feature_icon_ribbon=0x7f02001f;
        public static final int feature_icon_seige=0x7f020020;
        public static final int feature_icon_wheat=0x7f020021;
        public static final int feature_icon_wine=0x7f020022;
        public static final int follower_farmer=0x7f020023;
        public static final int follower_farmer_enteredbarn=0x7f020024;
        public static final int follower_knight=0x7f020025;
        public static final int follower_monk=0x7f020026;
        public static final int follower_theif=0x7f020027;
        public static final int follower_theif_empty=0x7f020028;
        public static final int helpicon=0x7f020029;
        public static final int icon=0x7f02002a;
        public static final int kingbuttonicon=0x7f02002b;
        public static final int kingbuttoniconbu=0x7f02002c;
        public static final int loghandler=0x7f02002d;
        public static final int logo=0x7f02002e;
        public static final int logocarcsm=0x7f02002f;
        public static final int more=0x7f020030;
        public static final int player_icon_black=0x7f020031;
        public static final int player_icon_blue=0x7f020032;
        public static final int player_icon_gray=0x7f020033;
        public static final int player_icon_green=0x7f020034;
        public static final int player_icon_red=0x7f020035;
        public static final int player_icon_yellow=0x7f020036;
        public static final int scoutbuttonicon=0x7f020037;
        public static final int scoutbuttoniconbu=0x7f020038;
        public static final int screenshot=0x7f020039;
        public static final int shared_noshare_focused=0x7f02003a;
        public static final int shared_noshare_normal=0x7f02003b;
        public static final int shared_noshare_pressed=0x7f02003c;
        public static final int shared_selector=0x7f02003d;
        public static final int shared_yesshare_focused=0x7f02003e;
        public static final int shared_yesshare_normal=0x7f02003f;
        public static final int shared_yesshare_pressed=0x7f020040;
        public static final int warning=0x7f020041;
    }
    public static final class id {
        public static final int Column_Seiged_city=0x7f0c00a2;
        public static final int Column_basic_city=0x7f0c009f;
        public static final int KandSLayout=0x7f0c0053;
        public static final int LogButton=0x7f0c005b;
        public static final int LogTools=0x7f0c005a;
        public static final int ScoreboardBack=0x7f0c004f;
        public static final int ScoreboardPromoButton=0x7f0c0067;
        public static final int TextView01=0x7f0c006c;
        public static final int ToolsLayout=0x7f0c0066;
        public static final int VersionNumber=0x7f0c0040;
        public static final int WheatCB=0x7f0c00d5;
        public static final int aboutText=0x7f0c0002;
        public static final int actionButtons=0x7f0c005e;
        public static final int actionHelpText=0x7f0c0061;
        public static final int actionRedoHelpText=0x7f0c0063;
        public static final int actionUndoHelpText=0x7f0c0062;
        public static final int action_settings=0x7f0c00e6;
        public static final int adBanner=0x7f0c0004;
        public static final int addOneButton=0x7f0c00c2;
        public static final int addPlayerButton=0x7f0c0050;
        public static final int amazonLayout=0x7f0c0005;
        public static final int amazonLayoutRoot=0x7f0c0003;
        public static final int barnCityCntET=0x7f0c008a;
        public static final int barnImage=0x7f0c0089;
        public static final int barn_farmer_row=0x7f0c00b7;
        public static final int barn_farmer_row_text=0x7f0c00b8;
        public static final int basic_farmer_row=0x7f0c00ab;
        public static final int basic_farmer_row_text=0x7f0c00ac;
        public static final int blackPlayerColor=0x7f0c004c;
        public static final int bluePlayerColor=0x7f0c0049;
        public static final int bottomhalfroot=0x7f0c0059;
        public static final int btCityCounter=0x7f0c0056;
        public static final int btHelp=0x7f0c0069;
        public static final int btRoadCounter=0x7f0c0057;
        public static final int buyLinkButton=0x7f0c000a;
        public static final int cancel=0x7f0c000b;
        public static final int cancelCityCompleteButton=0x7f0c008d;
        public static final int cancelFarmCompleteButton=0x7f0c009b;
        public static final int cancelMiscCompleteButton=0x7f0c00be;
        public static final int cancelMonestaryCompleteButton=0x7f0c00c6;
        public static final int cancelRoadCompleteButton=0x7f0c00d6;
        public static final int cancelTransactionButton=0x7f0c0076;
        public static final int catIcon=0x7f0c0091;
        public static final int catText=0x7f0c0095;
        public static final int cathedralCheckBox=0x7f0c0098;
        public static final int changeLogText=0x7f0c0001;
        public static final int cityCompleteButton=0x7f0c0084;
        public static final int cityIcon=0x7f0c001e;
        public static final int cityRegCount=0x7f0c0025;
        public static final int cityRegImage=0x7f0c0026;
        public static final int citySeizeCount=0x7f0c0027;
        public static final int citySeizeImage=0x7f0c0028;
        public static final int column_pig=0x7f0c00a5;
        public static final int column_seiged_pig=0x7f0c00a8;
        public static final int contactPlayersButton=0x7f0c0072;
        public static final int cultIcon=0x7f0c0092;
        public static final int cultText=0x7f0c0096;
        public static final int editPlayerIcon=0x7f0c000c;
        public static final int editPlayerName=0x7f0c000d;
        public static final int editSubmit=0x7f0c000e;
        public static final int endgametipTextView=0x7f0c0016;
        public static final int entered_barn_farmer_row=0x7f0c00b1;
        public static final int entered_barn_farmer_row_text=0x7f0c00b2;
        public static final int expansionMsg=0x7f0c0090;
        public static final int exportDB2XMLButton=0x7f0c0047;
        public static final int exportDBButton=0x7f0c0046;
        public static final int fairyCheckBox=0x7f0c009a;
        public static final int fairyCompleteButton=0x7f0c0079;
        public static final int fairyIcon=0x7f0c0093;
        public static final int fairyRoadCheckBox=0x7f0c00df;
        public static final int fairyText=0x7f0c0097;
        public static final int farmBarnCityCountET=0x7f0c00b9;
        public static final int farmBarnCityPigCountET=0x7f0c00bb;
        public static final int farmBarnSeizeCityCountET=0x7f0c00ba;
        public static final int farmBarnSeizeCityPigCountET=0x7f0c00bc;
        public static final int farmBasicCityCountET=0x7f0c00ad;
        public static final int farmBasicCityPigCountET=0x7f0c00af;
        public static final int farmBasicSeizeCityCountET=0x7f0c00ae;
        public static final int farmBasicSeizeCityPigCountET=0x7f0c00b0;
        public static final int farmCompleteButton=0x7f0c0087;
        public static final int farmEnteredBarnCityCountET=0x7f0c00b3;
        public static final int farmEnteredBarnCityPigCountET=0x7f0c00b5;
        public static final int farmEnteredBarnSeizeCityCountET=0x7f0c00b4;
        public static final int farmEnteredBarnSeizeCityPigCountET=0x7f0c00b6;
        public static final int farmTransactionLayout=0x7f0c0024;
        public static final int farmTransactionLayout2=0x7f0c0029;
        public static final int farm_basic_city_column=0x7f0c00a0;
        public static final int farm_basic_city_column_text=0x7f0c00a1;
        public static final int farm_basic_city_pig_column=0x7f0c00a6;
        public static final int farm_basic_city_pig_column_text=0x7f0c00a7;
        public static final int farm_seiged_city_pig_column=0x7f0c00a9;
        public static final int farm_seiged_city_pig_column_text=0x7f0c00aa;
        public static final int farm_sieged_city_column=0x7f0c00a3;
        public static final int farm_sieged_city_column_text=0x7f0c00a4;
        public static final int farmingCheckbox=0x7f0c0015;
        public static final int farmingCities=0x7f0c001d;
        public static final int farmingRowLayout=0x7f0c0022;
        public static final int farmingRowLayoutRoot=0x7f0c001a;
        public static final int farmingSiezedCities=0x7f0c001f;
        public static final int feedBackButton=0x7f0c0000;
        public static final int grayPlayerColor=0x7f0c004d;
        public static final int greenPlayerColor=0x7f0c004a;
        public static final int helpMainMenuButton=0x7f0c0043;
        public static final int helpTransactionButton=0x7f0c007e;
        public static final int imageView1=0x7f0c0077;
        public static final int innsCheckBox=0x7f0c00de;
        public static final int linearLayout1=0x7f0c0075;
        public static final int linearLayout2=0x7f0c007f;
        public static final int logListView=0x7f0c0065;
        /**  This is the log event date and time 
         */
        public static final int logTime=0x7f0c003f;
        public static final int logandtools=0x7f0c0064;
        public static final int logevent=0x7f0c003b;
        public static final int logicon=0x7f0c006e;
        public static final int logoImage=0x7f0c0051;
        public static final int logplayericon=0x7f0c0039;
        public static final int logplayername=0x7f0c003a;
        /**  This is the log previous score 
         */
        public static final int logplayerprevscore=0x7f0c003d;
        /**  This is the log remaining score 
         */
        public static final int logplayerscore=0x7f0c003c;
        /**  This is the log accumulated for this round or turn 
         */
        public static final int logplayerscoreaccum=0x7f0c003e;
        public static final int makeKingButton=0x7f0c0081;
        public static final int makeScoutButton=0x7f0c0082;
        public static final int manageDB=0x7f0c0041;
        public static final int marketButton=0x7f0c0074;
        public static final int menuButton=0x7f0c0052;
        public static final int monestaryCompleteButton=0x7f0c0086;
        public static final int monestaryCountET=0x7f0c00c7;
        public static final int monestaryFairyText=0x7f0c00cb;
        public static final int monestaryFariyIcon=0x7f0c00ca;
        public static final int newGameButton=0x7f0c0068;
        public static final int numberOfCitysET=0x7f0c008e;
        public static final int numberOfRoadsET=0x7f0c00d7;
        public static final int openAppTutorialButton=0x7f0c0037;
        public static final int openRulesButton=0x7f0c0038;
        public static final int playerDifference=0x7f0c0071;
        public static final int playerImage=0x7f0c000f;
        public static final int playerKingImage=0x7f0c006f;
        public static final int playerNameText=0x7f0c0010;
        public static final int playerScoreText=0x7f0c0011;
        public static final int playerScoutImage=0x7f0c0070;
        public static final int playerimage=0x7f0c001b;
        public static final int playername=0x7f0c001c;
        public static final int playersFarmingListView=0x7f0c0018;
        public static final int playersListView=0x7f0c0058;
        public static final int playersNotFarmingListView=0x7f0c0019;
        public static final int playerscore=0x7f0c0023;
        public static final int pointsET=0x7f0c0014;
        public static final int productImage=0x7f0c0006;
        public static final int productNameText=0x7f0c0007;
        public static final int productsGallery=0x7f0c0008;
        public static final int rawScoreEditText=0x7f0c00c0;
        public static final int redPlayerColor=0x7f0c0048;
        public static final int redoButton=0x7f0c0060;
        public static final int resRibbonCountET=0x7f0c00d0;
        public static final int resWheatCountET=0x7f0c00d1;
        public static final int resWineCountET=0x7f0c00cf;
        public static final int resourceRibbonWin=0x7f0c00cd;
        public static final int resourceWheatWin=0x7f0c00ce;
        public static final int resourceWineWin=0x7f0c00cc;
        public static final int ribbonCB=0x7f0c00d4;
        public static final int roadCompleteButton=0x7f0c0085;
        public static final int roadFairyIcon=0x7f0c00da;
        public static final int roadFairyText=0x7f0c00dd;
        public static final int roadInnIcon=0x7f0c00d9;
        public static final int roadInnText=0x7f0c00dc;
        public static final int scoreForFarmingTV=0x7f0c0021;
        public static final int scoreMiscButton=0x7f0c007c;
        public static final int scoreResourcesButton=0x7f0c0083;
        /**  Whole Scoreboard Layout 
         */
        public static final int scoreboardLayoutMain=0x7f0c004e;
        public static final int screenShotButton=0x7f0c006a;
        public static final int seigeIcon=0x7f0c0020;
        public static final int seizeCheckBox=0x7f0c0099;
        public static final int settingsBtn=0x7f0c0094;
        public static final int settingsButtonInMonestaryActivity=0x7f0c00c9;
        public static final int settingsInFarmingBtn=0x7f0c009d;
        public static final int settingsinRoadButton=0x7f0c00db;
        public static final int shareAppButton=0x7f0c0073;
        public static final int shareLinkButton=0x7f0c0009;
        public static final int sharedCheckbox=0x7f0c0080;
        public static final int sharedToggleButton=0x7f0c007a;
        public static final int skipPlayerButton=0x7f0c0012;
        public static final int startFarmingButton=0x7f0c0017;
        public static final int startScoreboardButton=0x7f0c0042;
        public static final int startShareButton=0x7f0c0044;
        public static final int startStoreButton=0x7f0c0045;
        public static final int submitBarnButton=0x7f0c008b;
        public static final int submitCityCompleteButton=0x7f0c008f;
        public static final int submitEndingPlayer=0x7f0c0013;
        public static final int submitFarmsButton=0x7f0c002a;
        public static final int submitMonestaryCompleteButton=0x7f0c00c8;
        public static final int submitPreviousScoreButton=0x7f0c007b;
        public static final int submitRawScoreButton=0x7f0c00c3;
        public static final int submitResources=0x7f0c00d2;
        public static final int submitRoadCompleteButton=0x7f0c00d8;
        public static final int submitfarmCompleteButton=0x7f0c009c;
        public static final int subtractOneButton=0x7f0c00c1;
        public static final int tableLayout=0x7f0c005d;
        public static final int textView=0x7f0c00c5;
        public static final int textView2=0x7f0c006b;
        public static final int textView3=0x7f0c007d;
        public static final int transCityCompleteLayout=0x7f0c008c;
        public static final int transFarmCompleteTableLayout=0x7f0c009e;
        public static final int transMonestaryCompleteLayout=0x7f0c00c4;
        public static final int transRoadCompleteLayout=0x7f0c00bd;
        public static final int transactionLayout=0x7f0c0088;
        public static final int transactionPlayer=0x7f0c0078;
        public static final int transactionPlayerImage=0x7f0c00bf;
        public static final int tvCityCounter=0x7f0c0054;
        public static final int tvRoadCounter=0x7f0c0055;
        public static final int undoButton=0x7f0c005f;
        public static final int undoredolayout=0x7f0c005c;
        public static final int wgfMessage=0x7f0c00e0;
        public static final int wgfPlayerImage=0x7f0c00e2;
        public static final int wgfPlayerText=0x7f0c00e3;
        public static final int wgfPlayersGallery=0x7f0c00e4;
        public static final int wgfStartGameButton=0x7f0c00e5;
        public static final int whogoesfirstlayout=0x7f0c00e1;
        public static final int widget31=0x7f0c002b;
        public static final int widget32=0x7f0c002d;
        public static final int widget33=0x7f0c002e;
        public static final int widget34=0x7f0c0034;
        public static final int widget35=0x7f0c0031;
        public static final int widget36=0x7f0c002f;
        public static final int widget37=0x7f0c0032;
        public static final int widget38=0x7f0c0035;
        public static final int widget39=0x7f0c0030;
        public static final int widget40=0x7f0c0033;
        public static final int widget41=0x7f0c0036;
        public static final int widget43=0x7f0c002c;
        public static final int window=0x7f0c006d;
        public static final int wineCB=0x7f0c00d3;
        public static final int yellowPlayerColor=0x7f0c004b;
    }
    public static final class integer {
        public static final int CarcDataBaseLogVersion=0x7f080000;
        /**  Use if Data Base changes form with this release 
         */
        public static final int CarcDataBaseVersion=0x7f080001;
        public static final int monastaryMaxCount=0x7f080002;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int amazonbrowser=0x7f030001;
        public static final int editplayer=0x7f030002;
        public static final int endgame=0x7f030003;
        public static final int farming=0x7f030004;
        public static final int farmingrow=0x7f030005;
        public static final int farmingtransaction=0x7f030006;
        public static final int gameselect=0x7f030007;
        public static final int helpdialog=0x7f030008;
        public static final int logrow=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int managedb=0x7f03000b;
        public static final int pickacolor=0x7f03000c;
        /**  Main Layout for the scoreboard screen. 
         */
        public static final int scoreboard=0x7f03000d;
        public static final int scoreboardloglayout=0x7f03000e;
        public static final int scoreboardrow=0x7f03000f;
        public static final int share=0x7f030010;
        public static final int transaction=0x7f030011;
        public static final int transbarn=0x7f030012;
        public static final int transcitycomplete=0x7f030013;
        public static final int transfarmcomplete=0x7f030014;
        public static final int transmisc=0x7f030015;
        public static final int transmonestarycomplete=0x7f030016;
        public static final int transresources=0x7f030017;
        public static final int transresourcescheckbox=0x7f030018;
        public static final int transroadcomplete=0x7f030019;
        public static final int welcomedialog=0x7f03001a;
        public static final int whogoesfirst=0x7f03001b;
    }
    public static final class menu {
        public static final int menu_score_board_log=0x7f0b0000;
    }
    public static final class string {
        public static final int AboutContactTitle=0x7f090000;
        public static final int AboutFeedbackButton=0x7f090001;
        public static final int ActTitleAddPlayer=0x7f090002;
        public static final int ActTitleBazaar=0x7f090003;
        public static final int ActTitleCarcPrefs=0x7f090004;
        public static final int ActTitleEditPlayer=0x7f090005;
        public static final int ActTitleEndGame=0x7f090006;
        public static final int ActTitleFarming=0x7f090007;
        public static final int ActTitleScoreboard=0x7f090008;
        public static final int ActTitleTransCity=0x7f090009;
        public static final int ActTitleTransFarming=0x7f09000a;
        public static final int ActTitleTransFeature=0x7f09000b;
        public static final int ActTitleTransMonestary=0x7f09000c;
        public static final int ActTitleTransRoad=0x7f09000d;
        public static final int CatheralLessThan5=0x7f09000e;
        public static final int ClearDBNegative=0x7f09000f;
        public static final int ClearDBPositive=0x7f090010;
        public static final int ClearDBTitle=0x7f090011;
        public static final int ClearDBWarning=0x7f090012;
        public static final int DefaultNumber000=0x7f090013;
        public static final int ListofActivePlayers=0x7f090014;
        public static final int ListofLogs=0x7f090015;
        public static final int OkClose=0x7f090016;
        public static final int OneTileCity=0x7f090017;
        public static final int Points=0x7f090018;
        public static final int Redo=0x7f090019;
        public static final int RedoMsg=0x7f09001a;
        public static final int RematchNotEnoughPlayersMsg=0x7f09001b;
        public static final int ScoreboardHelpTitle=0x7f09001c;
        public static final int ScoreboardScreenShotButton=0x7f09001d;
        public static final int SettingsHelpText=0x7f09001e;
        public static final int ShareAppButton=0x7f09001f;
        public static final int ShareMessageFriendButton=0x7f090020;
        /**  The Share and Rate App Screen 
         */
        public static final int ShareRateAppButton=0x7f090021;
        public static final int ShareRateAppMessage=0x7f090022;
        public static final int ShareScoreboard=0x7f090023;
        public static final int ShareSendLinkOfAppMessage=0x7f090024;
        public static final int ShareSendMessageToFriend=0x7f090025;
        /**  The View the Apps on Carcs Screen 
         */
        public static final int ShareViewAppInfoButton=0x7f090026;
        public static final int ShareViewAppInfoMessage=0x7f090027;
        public static final int StartNewGameNegative=0x7f090028;
        public static final int StartNewGamePositive=0x7f090029;
        public static final int StartNewGameTitle=0x7f09002a;
        public static final int StartNewGameWarning=0x7f09002b;
        public static final int Undo=0x7f09002c;
        public static final int UndoMsg=0x7f09002d;
        public static final int WGFToast=0x7f09002e;
        public static final int aboutText=0x7f09002f;
        public static final int action_settings=0x7f090030;
        public static final int app_name=0x7f090031;
        public static final int carcStoreLink=0x7f090032;
        public static final int changeLogText=0x7f090033;
        public static final int defaultname=0x7f090034;
        public static final int defaultscore=0x7f090035;
        public static final int dummy_button=0x7f090036;
        public static final int dummy_content=0x7f090037;
        public static final int endGameScoringButtonText=0x7f090038;
        public static final int endgametip=0x7f090039;
        public static final int hello=0x7f09003a;
        public static final int hello_world=0x7f09003b;
        public static final int screenshotvisibility=0x7f09003c;
        public static final int shareLastScoreButtonText=0x7f09003d;
        public static final int submit=0x7f09003e;
        public static final int title_activity_fullscreen_activity_deleteme=0x7f09003f;
        public static final int title_activity_score_board_log=0x7f090040;
        public static final int transHelpText=0x7f090041;
        public static final int transResource=0x7f090042;
        public static final int welcometext=0x7f090043;
    }
    public static final class style {
        /**  These are styles used for the control container and back button themes. 
         */
        public static final int ButtonBar=0x7f0a0000;
        /**  These are styles used for the control container (buttons) and back button themes. 
         */
        public static final int ButtonBarButton=0x7f0a0001;
        public static final int FullscreenTheme=0x7f0a0002;
        public static final int Theme_NoBackground=0x7f0a0003;
        public static final int ToDoTheme=0x7f0a0004;
        public static final int FullscreenActionBarStyle=0x7f0a0005;
    }
    public static final class styleable {
        /**  These are the style attributes used for the background of this theme 
         this gallery is actually being configured through this theme. 
         */
        public static final int BazaarGalleryTheme_android_galleryItemBackground = 0;
        /**  These are the attributes used for the ButtonBarContainerTheme style. 
         */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        /**  These are the attributes used for the ButtonBarContainerTheme style. 
         */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        /**  These are the style attributes used for the background of this theme 
         this gallery is actually being configured through this theme. 
         */
        public static final int[] BazaarGalleryTheme={
        		android.R.attr.galleryItemBackground
        };
        /**  These are the style attributes used for this theme 
         */
        public static final int[] ButtonBarContainerTheme={
        	0x7f010000, 0x7f010001
        };
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
