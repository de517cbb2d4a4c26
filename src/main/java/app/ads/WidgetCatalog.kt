/*
 * Holds a fixed catalog of widget data as one Kotlin object: widget entries keyed by a numeric id
 * with a layout resource, per-id draft background settings, and many ordered lists of image
 * resource ids. Every list is built from literal values when the object is first touched, apart
 * from one time-of-day check for two backgrounds, and property initializers run in the order
 * written. Callers reach the lists through @JvmField fields, generated getters or the explicit get
 * functions at the end. All of these hand out the same shared list instances, not copies. The
 * widget id links dataSources, recommendedSources and draftBackgrounds, while the remaining lists
 * are plain ordered sequences of resources.
 */
package app.ads

import com.mb.router.R as RouterR
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.BordersBean
import com.mb.whalewidget.bean.ColorsBean
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.DraftBgBean
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.StylesBean

object WidgetCatalog {

    /**
     * 桌面小组件数据源清单。
     */
    @JvmField val dataSources: List<DataSoureBean> = mutableListOf(
        DataSoureBean(33001, R.layout.item_super_big_widget_33001, 4, "圣诞颂歌", 1, false, true),
        DataSoureBean(33003, R.layout.item_super_big_widget_33003, 4, "冬日物语", 1, false, true),
        DataSoureBean(33007, R.layout.item_super_big_widget_33005, 4, "四时之诗", 1, false, false),
        DataSoureBean(33005, R.layout.item_super_big_widget_33007, 4, "焦糖咖啡兔", 1, false, false),
        DataSoureBean(33009, R.layout.item_super_big_widget_33009, 4, "酷洛米", 1, false, false),
        DataSoureBean(33011, R.layout.item_super_big_widget_33011, 4, "恋恋笔记本", 1, false, false),
        DataSoureBean(33013, R.layout.item_super_big_widget_33013, 4, "加油打工人", 1, false, false),
        DataSoureBean(33015, R.layout.item_super_big_widget_33015, 4, "春日蔷薇圆", 1, false, false),
        DataSoureBean(10012, R.layout.item_widget_10012, 1, "奶瓶小兔崽", 1, false, true),
        DataSoureBean(10013, R.layout.item_widget_10013, 1, "郁金香兔兔", 1, false, true),
        DataSoureBean(25003, R.layout.item_widget_25003, 1, "小风扇", 1, false, false),
        DataSoureBean(25004, R.layout.item_widget_25004, 1, "晚安咩", 1, false, true),
        DataSoureBean(25005, R.layout.item_widget_25005, 1, "幸运兔兔", 1, false, false),
        DataSoureBean(25001, R.layout.item_widget_25001, 1, "好事花生", 1, false, false),
        DataSoureBean(25008, R.layout.item_widget_25008, 1, "放青松", 1, false, false),
        DataSoureBean(25002, R.layout.item_widget_25002, 1, "小熊吐司", 1, false, true),
        DataSoureBean(25011, R.layout.item_widget_25011, 1, "心情日志", 1, false, true),
        DataSoureBean(25012, R.layout.item_widget_25012, 2, "心情日志", 1, false, true),
        DataSoureBean(25006, R.layout.item_widget_25006, 1, "小鲸鱼食谱", 1, false, false),
        DataSoureBean(25007, R.layout.item_widget_25007, 2, "真爱在哪儿", 1, false, false),
        DataSoureBean(9005, R.layout.item_widget_9005, 1, "奶瓶兔", 1, false, false),
        DataSoureBean(9004, R.layout.item_widget_9004, 2, "奶瓶兔", 1, false, false),
        DataSoureBean(25014, R.layout.item_widget_25014, 1, "云中小羊", 1, false, false),
        DataSoureBean(25015, R.layout.item_widget_25015, 2, "云中小羊", 1, false, false),
        DataSoureBean(25016, R.layout.item_widget_25016, 1, "奔跑阿柴", 1, false, false),
        DataSoureBean(25017, R.layout.item_widget_25017, 2, "奔跑阿柴", 1, false, false),
        DataSoureBean(25021, R.layout.item_widget_25021, 1, "小太阳", 1, false, false),
        DataSoureBean(25022, R.layout.item_widget_25022, 1, "火树银花", 1, false, false),
        DataSoureBean(25023, R.layout.item_widget_25023, 2, "火树银花", 1, false, false),
        DataSoureBean(25024, R.layout.item_widget_25024, 1, "小烟花", 1, false, false),
        DataSoureBean(25025, R.layout.item_widget_25025, 2, "小烟花", 1, false, false),
        DataSoureBean(25031, R.layout.item_widget_25031, 1, "摘花瓣", 1, false, false),
        DataSoureBean(25032, R.layout.item_widget_25032, 1, "恋爱占卜", 1, false, false),
        DataSoureBean(25033, R.layout.item_widget_25033, 2, "恋爱占卜", 1, false, false),
        DataSoureBean(25035, R.layout.item_widget_25035, 1, "给你心", 1, false, false),
        DataSoureBean(25036, R.layout.item_widget_25036, 3, "给你心", 1, false, false),
        DataSoureBean(25037, R.layout.item_widget_25037, 1, "盲盒", 1, false, false),
        DataSoureBean(25038, R.layout.item_widget_25038, 3, "盲盒", 1, false, false),
        DataSoureBean(25039, R.layout.item_widget_25039, 2, "摸鱼小能手", 1, false, false),
        DataSoureBean(25040, R.layout.item_widget_25040, 1, "小风扇", 1, false, true),
        DataSoureBean(10042, R.layout.item_widget_10042, 2, "灵动面板", 1, false, true),
        DataSoureBean(10041, R.layout.item_widget_10041, 3, "灵动面板3", 1, false, true),
        DataSoureBean(10040, R.layout.item_widget_10040, 2, "灵动面板2", 1, false, true),
        DataSoureBean(10039, R.layout.item_widget_10039, 2, "灵动面板1", 1, false, true),
        DataSoureBean(10033, R.layout.item_widget_10033, 1, "小暹罗电量", 1, false, true),
        DataSoureBean(10034, R.layout.item_widget_10034, 2, "小暹罗电量", 1, false, true),
        DataSoureBean(10016, R.layout.item_widget_10016, 1, "大耳狗", 1, false, true),
        DataSoureBean(10017, R.layout.item_widget_10017, 2, "大耳狗", 1, false, true),
        DataSoureBean(10028, R.layout.item_widget_10028, 1, "星月熊", 1, false, true),
        DataSoureBean(10029, R.layout.item_widget_10029, 2, "星月熊", 1, false, true),
        DataSoureBean(10004, R.layout.item_widget_10004t, 1, "糖果色", 1, false, true),
        DataSoureBean(10008, R.layout.item_widget_10008, 2, "糖果色", 1, false, true),
        DataSoureBean(10031, R.layout.item_widget_10031, 1, "浅色粉", 1, false, false),
        DataSoureBean(10032, R.layout.item_widget_10032, 2, "浅色粉", 1, false, false),
        DataSoureBean(10005, R.layout.item_widget_10005, 1, "简约风", 1, false, true),
        DataSoureBean(10010, R.layout.item_widget_10010, 2, "简约风", 1, false, true),
        DataSoureBean(10022, R.layout.item_widget_10022, 1, "藕粉色", 1, false, false),
        DataSoureBean(10023, R.layout.item_widget_10023, 2, "藕粉色", 1, false, false),
        DataSoureBean(10024, R.layout.item_widget_10024, 1, "小红花", 1, false, false),
        DataSoureBean(10025, R.layout.item_widget_10025, 2, "小红花", 1, false, false),
        DataSoureBean(10026, R.layout.item_widget_10026, 1, "小小宇航员", 1, false, false),
        DataSoureBean(10027, R.layout.item_widget_10027, 2, "小小宇航员", 1, false, false),
        DataSoureBean(10020, R.layout.item_widget_10020, 1, "清新蓝", 1, false, false),
        DataSoureBean(10021, R.layout.item_widget_10021, 2, "清新蓝", 1, false, false),
        DataSoureBean(10018, R.layout.item_widget_10018, 1, "秋香", 1, false, false),
        DataSoureBean(10019, R.layout.item_widget_10019, 2, "秋香", 1, false, false),
        DataSoureBean(10030, R.layout.item_widget_10030, 1, "基础浅", 1, false, false),
        DataSoureBean(10001, R.layout.item_widget_10001, 2, "基础浅", 1, false, false),
        DataSoureBean(10006, R.layout.item_widget_10006, 1, "紫罗兰", 1, false, false),
        DataSoureBean(10007, R.layout.item_widget_10007, 2, "紫罗兰", 1, false, false),
        DataSoureBean(10003, R.layout.item_widget_10003, 1, "经典黑", 1, false, false),
        DataSoureBean(10009, R.layout.item_widget_10009, 2, "经典黑", 1, false, false),
        DataSoureBean(5001, R.layout.item_widget_5001, 1, "虎虎生威", 1, false, false),
        DataSoureBean(5002, R.layout.item_widget_5002, 2, "虎虎生威", 1, false, false),
        DataSoureBean(5003, R.layout.item_widget_5001, 3, "虎虎生威", 1, false, false),
        DataSoureBean(5026, R.layout.item_widget_5026, 1, "草莓熊熊", 1, false, true),
        DataSoureBean(5027, R.layout.item_widget_5027, 2, "草莓熊熊", 1, false, true),
        DataSoureBean(5028, R.layout.item_widget_5028, 1, "可爱卡框", 1, false, true),
        DataSoureBean(5029, R.layout.item_widget_5029, 2, "可爱卡框", 1, false, true),
        DataSoureBean(5031, R.layout.item_widget_5031, 1, "梦幻卡牌", 1, false, false),
        DataSoureBean(5032, R.layout.item_widget_5032, 2, "梦幻卡牌", 1, false, false),
        DataSoureBean(5033, R.layout.item_widget_5033, 1, "夏日阳光", 1, false, false),
        DataSoureBean(5034, R.layout.item_widget_5034, 2, "夏日阳光", 1, false, false),
        DataSoureBean(5035, R.layout.item_widget_5035, 1, "拍立得", 1, false, false),
        DataSoureBean(5036, R.layout.item_widget_5036, 2, "拍立得", 1, false, false),
        DataSoureBean(5037, R.layout.item_widget_5037, 1, "喵星人", 1, false, false),
        DataSoureBean(5038, R.layout.item_widget_5038, 2, "喵星人", 1, false, false),
        DataSoureBean(5039, R.layout.item_widget_5039, 1, "3D云朵小兔", 1, false, false),
        DataSoureBean(5040, R.layout.item_widget_5040, 2, "3D云朵小兔", 1, false, false),
        DataSoureBean(5041, R.layout.item_widget_5041, 1, "月兔照片墙", 1, false, true),
        DataSoureBean(5042, R.layout.item_widget_5042, 2, "月兔照片墙", 1, false, true),
        DataSoureBean(5043, R.layout.item_widget_5043, 1, "男友寄存处", 1, false, true),
        DataSoureBean(5044, R.layout.item_widget_5044, 2, "男友寄存处", 1, false, true),
        DataSoureBean(5045, R.layout.item_widget_5045, 1, "官宣证", 1, false, true),
        DataSoureBean(5046, R.layout.item_widget_5046, 2, "官宣证", 1, false, true),
        DataSoureBean(5047, R.layout.item_widget_5047, 1, "胶片", 1, false, true),
        DataSoureBean(5048, R.layout.item_widget_5048, 2, "胶片", 1, false, true),
        DataSoureBean(5049, R.layout.item_widget_5049, 2, "胶片", 1, false, true),
        DataSoureBean(5050, R.layout.item_widget_5050, 2, "动态照片", 1, false, true),
        DataSoureBean(5051, R.layout.item_widget_5051, 3, "动态照片", 1, false, true),
        DataSoureBean(3004, R.layout.item_widget_3004, 1, "恋爱纪念日", 1, false, true),
        DataSoureBean(3009, R.layout.item_widget_3009, 2, "恋爱纪念日", 1, false, true),
        DataSoureBean(3029, R.layout.item_widget_3029, 1, "招财猫纪念日", 1, false, false),
        DataSoureBean(3030, R.layout.item_widget_3030, 2, "招财猫纪念日", 1, false, false),
        DataSoureBean(3031, R.layout.item_widget_3031, 1, "鲸鱼纪念日", 1, false, false),
        DataSoureBean(3032, R.layout.item_widget_3032, 2, "鲸鱼纪念日", 1, false, false),
        DataSoureBean(3033, R.layout.item_widget_3033, 3, "鲸鱼纪念日", 1, false, false),
        DataSoureBean(3035, R.layout.item_widget_3035, 1, "兔与熊纪念日", 1, false, true),
        DataSoureBean(3036, R.layout.item_widget_3036, 2, "兔与熊纪念日", 1, false, true),
        DataSoureBean(3040, R.layout.item_widget_3040, 1, "月兔倒数日", 1, false, true),
        DataSoureBean(3041, R.layout.item_widget_3041, 2, "月兔倒数日", 1, false, true),
        DataSoureBean(4006, R.layout.item_widget_4006, 2, "简约日历", 1, false, false),
        DataSoureBean(4020, R.layout.item_widget_4020, 1, "便签日历", 1, false, false),
        DataSoureBean(4021, R.layout.item_widget_4021, 2, "福袋日历", 1, false, false),
        DataSoureBean(4022, R.layout.item_widget_4022, 1, "搬砖日历", 1, false, true),
        DataSoureBean(4023, R.layout.item_widget_4023, 1, "打工人日历", 1, false, false),
        DataSoureBean(4024, R.layout.item_widget_4024, 2, "打工人日历", 1, false, false),
        DataSoureBean(4025, R.layout.item_widget_4025, 1, "打工喵", 1, false, true),
        DataSoureBean(4026, R.layout.item_widget_4026, 2, "打工喵", 1, false, true),
        DataSoureBean(4029, R.layout.item_widget_4029, 3, "纸盒小狗日历", 1, false, true),
        DataSoureBean(6025, R.layout.item_widget_6025, 1, "动物森林", 1, false, true),
        DataSoureBean(6026, R.layout.item_widget_6026, 2, "动物森林", 1, false, true),
        DataSoureBean(6030, R.layout.item_widget_6030, 1, "云朵", 1, false, false),
        DataSoureBean(6031, R.layout.item_widget_6031, 2, "云朵", 1, false, false),
        DataSoureBean(6040, R.layout.item_widget_6040, 1, "海和蓝天", 1, false, true),
        DataSoureBean(6041, R.layout.item_widget_6041, 2, "海和蓝天", 1, false, true),
        DataSoureBean(6043, R.layout.item_widget_6043, 3, "手绘天气", 1, false, false),
        DataSoureBean(1005, R.layout.item_widget_1005, 1, "表盘时钟", 1, false, false),
        DataSoureBean(1010, R.layout.item_widget_1010, 2, "表盘时钟", 1, false, false),
        DataSoureBean(1002, R.layout.item_widget_1002, 1, "太空人时钟", 1, false, false),
        DataSoureBean(1007, R.layout.item_widget_1007, 2, "太空人时钟", 1, false, false),
        DataSoureBean(1003, R.layout.item_widget_1003, 1, "梦幻紫时钟", 1, false, false),
        DataSoureBean(1008, R.layout.item_widget_1008, 2, "梦幻紫时钟", 1, false, false),
        DataSoureBean(1023, R.layout.item_widget_1023, 2, "小萌虎时钟", 1, false, false),
        DataSoureBean(1025, R.layout.item_widget_1025, 1, "喵喵时钟", 1, false, false),
        DataSoureBean(1028, R.layout.item_widget_1028, 1, "月桂兔", 1, false, true),
        DataSoureBean(1029, R.layout.item_widget_1029, 2, "月桂兔", 1, false, true),
        DataSoureBean(1030, R.layout.item_widget_1030, 1, "甜甜下午茶", 1, false, true),
        DataSoureBean(1031, R.layout.item_widget_1031, 2, "甜甜下午茶", 1, false, true),
        DataSoureBean(1032, R.layout.item_widget_1032, 1, "小天使时钟", 1, false, true),
        DataSoureBean(1033, R.layout.item_widget_1033, 2, "小天使时钟", 1, false, true),
        DataSoureBean(1034, R.layout.item_widget_1034, 1, "秋日小确幸", 1, false, true),
        DataSoureBean(1035, R.layout.item_widget_1035, 2, "秋日小确幸", 1, false, true),
        DataSoureBean(1036, R.layout.item_widget_1036, 1, "冬日日常", 1, false, true),
        DataSoureBean(1037, R.layout.item_widget_1037, 2, "冬日日常", 1, false, true),
        DataSoureBean(7029, R.layout.item_widget_new_7029, 1, "今日清单", 1, false, false),
        DataSoureBean(7031, R.layout.item_widget_new_7031, 2, "今日清单", 1, false, false),
        DataSoureBean(7032, R.layout.item_widget_new_7032, 1, "草莓园清单", 1, false, false),
        DataSoureBean(7033, R.layout.item_widget_new_7033, 2, "草莓园清单", 1, false, false),
        DataSoureBean(5023, R.layout.item_widget_5023, 1, "元气满满", 1, false, false),
        DataSoureBean(2041, R.layout.item_widget_2041, -1, "快捷启动", 1, false, false),
        DataSoureBean(2042, R.layout.item_widget_2042, -2, "快捷启动", 1, false, false),
        DataSoureBean(2043, R.layout.item_widget_2043, 1, "快捷启动", 1, false, false),
        DataSoureBean(2045, R.layout.item_widget_2045, 5, "快捷面板", 1, false, false),
        DataSoureBean(25041, R.layout.item_widget_25041, 2, "快捷面板", 1, false, false),
        DataSoureBean(1, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(2, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(3, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(4, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(5, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(6, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(7, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(8, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(9, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(10, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(11, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(12, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(13, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(14, -1, 0, "DIY壁纸", 1, false, true),
        DataSoureBean(15, -1, 0, "DIY壁纸", 1, false, true)
    )

    val recommendedSources: List<DataSoureBean> = mutableListOf(
        DataSoureBean(10013, R.layout.item_widget_10013, 1, "郁金香兔兔", 1, false, true),
        DataSoureBean(10008, R.layout.item_widget_10008, 2, "糖果色", 1, false, true),
        DataSoureBean(1025, R.layout.item_widget_1025, 1, "喵喵时钟", 1, false, false),
        DataSoureBean(5027, R.layout.item_widget_5027, 2, "草莓熊熊", 1, false, true),
        DataSoureBean(25003, R.layout.item_widget_25003, 1, "小风扇", 1, false, false),
        DataSoureBean(3036, R.layout.item_widget_3036, 2, "兔与熊纪念日", 1, false, true),
        DataSoureBean(4020, R.layout.item_widget_4020, 1, "便签日历", 1, false, false),
        DataSoureBean(4024, R.layout.item_widget_4024, 2, "打工人日历", 1, false, false),
    )

    /**
     * Per-widget background settings keyed by the same ids as dataSources: each entry passes the
     * id, a drawable, mipmap or colour resource, a colour resource and an integer of 0, 1 or 2.
     * That integer tracks the kind of the second argument: R.drawable shapes come with 1, R.mipmap
     * images with 0 and RouterR.color.transparent with 2. The one break is 10012 and 10013, which
     * pair a mipmap with 2. Only part of dataSources appears here: 33001, 25022, 25036, 6043,
     * 5023, 2041 and ids 1 to 15, among others, are absent, so a lookup by id can find nothing.
     * 10039 to 10042 pass 0 where the others pass a colour resource.
     */
    @JvmField val draftBackgrounds: MutableList<DraftBgBean> = mutableListOf(
        DraftBgBean(2045, R.drawable.shape_radius_black_18, RouterR.color.white, 1),
        DraftBgBean(25041, R.drawable.shape_radius_black_18, RouterR.color.white, 1),
        DraftBgBean(9004, R.mipmap.icon_widget_9004_bg, R.color.color_2BBCFE, 0),
        DraftBgBean(9005, R.mipmap.icon_widget_style_baby_rabbit_mask_s_1, R.color.color_2BBCFE, 0),
        DraftBgBean(25011, R.mipmap.icon_widget_25011_bg, R.color.font_black, 0),
        DraftBgBean(25012, R.mipmap.icon_widget_25012_bg, R.color.font_black, 0),
        DraftBgBean(25001, R.drawable.shape_ridius_white_18, RouterR.color.white, 1),
        DraftBgBean(25002, R.mipmap.icon_widget_bg_25002, RouterR.color.white, 0),
        DraftBgBean(25003, R.drawable.shape_ridius_bluelight_22, RouterR.color.white, 1),
        DraftBgBean(25004, R.drawable.shape_ridius_white_18, RouterR.color.white, 1),
        DraftBgBean(25005, R.mipmap.icon_widget_style_rabbit_mask_s_1, RouterR.color.white, 0),
        DraftBgBean(25006, R.mipmap.icon_widget_25006_bg, RouterR.color.white, 0),
        DraftBgBean(25007, R.drawable.shape_ridius_white_18, R.color.color_6F7061, 1),
        DraftBgBean(25008, R.drawable.shape_ridius_white_18, RouterR.color.white, 1),
        DraftBgBean(25014, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(25015, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(25016, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(25017, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(25021, R.mipmap.icon_widget_little_sun_bg_style1, RouterR.color.white, 0),
        DraftBgBean(25032, R.mipmap.icon_widget_25032_bg, R.color.color_E7808E, 0),
        DraftBgBean(25033, R.mipmap.icon_widget_25033_bg, R.color.color_E7808E, 0),
        DraftBgBean(25035, R.mipmap.icon_widget_25035_bg, R.color.font_black, 0),
        DraftBgBean(25037, R.drawable.shape_ridius_white_18, R.color.font_black, 1),
        DraftBgBean(25040, R.drawable.shape_ridius_white_18, R.color.font_black, 1),
        DraftBgBean(10042, R.drawable.shape_radius_10042_18, 0, 1),
        DraftBgBean(10041, R.drawable.shape_radius_gradinet_black_18, 0, 1),
        DraftBgBean(10040, R.drawable.shape_radius_light_yellow_18, 0, 1),
        DraftBgBean(10039, R.drawable.shape_radius_blue_18, 0, 1),
        DraftBgBean(10033, R.mipmap.icon_widget_10033_bg, R.color.color_B49C8E, 0),
        DraftBgBean(10034, R.mipmap.icon_widget_10034_bg, R.color.color_B49C8E, 0),
        DraftBgBean(10016, R.mipmap.icon_widget_xpanel_bg_10016, R.color.color_6D87B1, 0),
        DraftBgBean(10017, R.mipmap.icon_widget_xpanel_bg_10016, R.color.color_6D87B1, 0),
        DraftBgBean(10028, R.mipmap.icon_widget_10028_bg, R.color.color_FBEFB9, 0),
        DraftBgBean(10029, R.mipmap.icon_widget_10029_bg, R.color.color_FBEFB9, 0),
        DraftBgBean(10031, R.mipmap.icon_widget_10031_bg, R.color.font_black, 0),
        DraftBgBean(10032, R.mipmap.icon_widget_10032_bg, R.color.font_black, 0),
        DraftBgBean(10004, R.drawable.shape_ridius_white_18, R.color.font_black, 1),
        DraftBgBean(10008, R.drawable.shape_ridius_white_18, R.color.font_black, 1),
        DraftBgBean(10005, R.drawable.shape_ridius_white_gray_16, R.color.font_black, 1),
        DraftBgBean(10010, R.drawable.shape_ridius_white_gray_16, R.color.font_black, 1),
        DraftBgBean(10018, R.drawable.shape_ridius_10018_18, RouterR.color.white, 1),
        DraftBgBean(10019, R.drawable.shape_ridius_10018_18, RouterR.color.white, 1),
        DraftBgBean(10020, R.drawable.shape_ridius_dial_18, RouterR.color.white, 1),
        DraftBgBean(10021, R.drawable.shape_ridius_dial_18, R.color.font_black, 1),
        DraftBgBean(10022, R.mipmap.icon_widget_10022_bg, R.color.color_FF262626, 0),
        DraftBgBean(10023, R.mipmap.icon_widget_10022_bg, R.color.color_FF262626, 0),
        DraftBgBean(10024, R.mipmap.icon_widget_10022_bg, RouterR.color.white, 0),
        DraftBgBean(10025, R.mipmap.icon_widget_10022_bg, RouterR.color.white, 0),
        DraftBgBean(10026, R.mipmap.icon_widget_10026_bg, RouterR.color.white, 0),
        DraftBgBean(10027, R.mipmap.icon_widget_10027_bg, R.color.font_black, 0),
        DraftBgBean(10030, R.drawable.shape_ridius_gray_18, R.color.font_black, 1),
        DraftBgBean(10001, R.drawable.shape_ridius_gray_18, R.color.font_black, 1),
        DraftBgBean(10006, R.mipmap.icon_widget_10006_bg, R.color.font_black, 0),
        DraftBgBean(10007, R.mipmap.icon_widget_10007_bg, R.color.font_black, 0),
        DraftBgBean(10003, R.drawable.shape_ridius_black_18, RouterR.color.white, 1),
        DraftBgBean(10009, R.drawable.shape_ridius_black_18, RouterR.color.white, 1),
        DraftBgBean(5001, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5002, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5003, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5031, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5032, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5033, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5034, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5035, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5036, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5037, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5038, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5039, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5040, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5041, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5042, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5043, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5044, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5026, R.mipmap.icon_widget_5026_bg, RouterR.color.white, 0),
        DraftBgBean(5027, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5028, R.mipmap.icon_widget_5028_bg, RouterR.color.white, 0),
        DraftBgBean(5029, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5045, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5046, RouterR.color.transparent, RouterR.color.white, 2),
        DraftBgBean(5047, R.mipmap.icon_widget_5047_bg, RouterR.color.white, 0),
        DraftBgBean(5048, R.mipmap.icon_widget_5048_bg, RouterR.color.white, 0),
        DraftBgBean(5049, R.mipmap.icon_widget_5049_bg, RouterR.color.white, 0),
        DraftBgBean(5050, R.drawable.shape_ridius_white_18, RouterR.color.white, 1),
        DraftBgBean(5051, R.drawable.shape_ridius_white_18, RouterR.color.white, 1),
        DraftBgBean(3004, R.mipmap.icon_widget_3004_bg, R.color.color_F393AE, 0),
        DraftBgBean(3009, R.mipmap.icon_widget_3009_bg, R.color.color_F393AE, 0),
        DraftBgBean(3031, R.drawable.shape_ridius_blue_18, R.color.color_6F5149, 1),
        DraftBgBean(3032, R.drawable.shape_ridius_blue_18, R.color.color_6F5149, 1),
        DraftBgBean(3033, R.drawable.shape_ridius_blue_18, R.color.color_6F5149, 1),
        DraftBgBean(3035, R.mipmap.icon_widget_day_3035_bg, RouterR.color.white, 0),
        DraftBgBean(3036, R.mipmap.icon_widget_day_3036_bg, RouterR.color.white, 0),
        DraftBgBean(3029, R.drawable.shape_ridius_pink_18, R.color.color_F393AE, 1),
        DraftBgBean(3030, R.drawable.shape_ridius_pink_18, R.color.color_F393AE, 1),
        DraftBgBean(3040, R.mipmap.icon_widget_3040_bg, R.color.color_D7C7CC, 0),
        DraftBgBean(3041, R.mipmap.icon_widget_3041_bg, R.color.color_D7C7CC, 0),
        DraftBgBean(4020, R.mipmap.icon_widge_4020_bg, R.color.color_B1BF78, 0),
        DraftBgBean(4023, R.drawable.shape_ridius_white_18, R.color.font_black, 1),
        DraftBgBean(4024, R.mipmap.icon_widget_4024_bg, R.color.font_black, 0),
        DraftBgBean(4025, R.drawable.shape_ridius_white_18, R.color.font_black, 1),
        DraftBgBean(4026, R.drawable.shape_ridius_white_18, R.color.font_black, 1),
        DraftBgBean(4006, R.drawable.shape_ridius_white_18, RouterR.color.white, 1),
        DraftBgBean(4021, R.mipmap.icon_widget_4021_bg, RouterR.color.white, 0),
        DraftBgBean(4022, R.drawable.shape_ridius_gray_18, RouterR.color.white, 1),
        DraftBgBean(4029, R.mipmap.icon_widget_4029_bg, R.color.color_7F8498, 0),
        DraftBgBean(6025, R.mipmap.icon_widget_6025_bg_heavy_rain, R.color.font_black, 0),
        DraftBgBean(6026, R.mipmap.icon_widget_6026_bg_heavy_rain, R.color.font_black, 0),
        DraftBgBean(6030, R.mipmap.icon_widget_6030_bg, RouterR.color.white, 0),
        DraftBgBean(6031, R.mipmap.icon_widget_6031_bg, RouterR.color.white, 0),
        DraftBgBean(6040, R.mipmap.icon_widget_6040_bg, RouterR.color.white, 0),
        DraftBgBean(6041, R.mipmap.icon_widget_6041_bg, RouterR.color.white, 0),
        DraftBgBean(1003, R.mipmap.icon_widget_1003_bg, RouterR.color.white, 0),
        DraftBgBean(1008, R.mipmap.icon_widget_1008_bg, RouterR.color.white, 0),
        DraftBgBean(1002, R.mipmap.icon_widget_1002_bg, RouterR.color.white, 0),
        DraftBgBean(1007, R.mipmap.icon_widget_1007_bg, RouterR.color.white, 0),
        DraftBgBean(1005, R.drawable.shape_ridius_white_gray_18, RouterR.color.white, 1),
        DraftBgBean(1010, R.drawable.shape_ridius_white_gray_18, RouterR.color.white, 1),
        DraftBgBean(1023, R.mipmap.icon_widget_1023_bg, R.color.font_brown, 0),
        DraftBgBean(1025, R.mipmap.icon_widget_1025_bg, RouterR.color.white, 0),
        DraftBgBean(
            1028,
            // 时段为 2 时使用夜间背景
            if (DateUtils3.getPeriodOfDayShort() == 2) {
                // getPeriodOfDayShort is read only while the object initializes, so the choice
                // between the _night and _sun images is fixed for the life of the process. It does
                // not follow later changes of the period.
                R.mipmap.icon_widget_1028_night
            } else {
                // Any return value other than exactly 2 selects the _sun image; there is no third
                // image for other periods.
                R.mipmap.icon_widget_1028_sun
            },
            R.color.font_brown,
            0
        ),
        DraftBgBean(
            1029,
            if (DateUtils3.getPeriodOfDayShort() == 2) {
                // 1029 makes its own call instead of reusing 1028's result. If the period changes
                // between the two calls during initialization, the two entries can end up on
                // different images. Its colour stays RouterR.color.white whichever image is
                // picked.
                R.mipmap.icon_widget_1029_night
            } else {
                // Same fallback as for 1028: anything but 2 keeps the _sun image.
                R.mipmap.icon_widget_1029_sun
            },
            RouterR.color.white,
            0
        ),
        DraftBgBean(1030, R.drawable.shape_ridius_white_18, RouterR.color.white, 1),
        DraftBgBean(1031, R.mipmap.icon_widget_1031_bg, R.color.font_brown, 0),
        DraftBgBean(1032, R.mipmap.icon_widget_1032_bg, RouterR.color.white, 0),
        DraftBgBean(1033, R.mipmap.icon_widget_1033_bg, R.color.font_black, 0),
        DraftBgBean(1034, R.mipmap.icon_widget_1034_bg_7_8, RouterR.color.white, 0),
        DraftBgBean(1035, R.mipmap.icon_widget_1035_bg_7_8, RouterR.color.white, 0),
        DraftBgBean(1036, R.mipmap.icon_widget_1036_bg, R.color.color_5297C7, 0),
        DraftBgBean(1037, R.mipmap.icon_widget_1037_bg, R.color.color_5297C7, 0),
        DraftBgBean(7029, R.mipmap.icon_widget_7029_bg, R.color.font_black, 0),
        DraftBgBean(7031, R.mipmap.icon_widget_7031_bg, R.color.font_black, 0),
        DraftBgBean(7032, R.mipmap.icon_widget_7032_bg, R.color.font_black, 0),
        DraftBgBean(7033, R.mipmap.icon_widget_7033_bg, R.color.font_black, 0),
        DraftBgBean(10012, R.mipmap.icon_widget_style_tulip_mask_s_1, RouterR.color.white, 2),
        DraftBgBean(10013, R.mipmap.icon_widget_style_tulip_mask_s_1, R.color.color_DCA2A1, 2),
    )

    /**
     * Twelve border sets, each holding three mipmaps whose names end small, medium and large, in
     * that constructor order. The six _new_ sets come first, then icon_border1 to icon_border6.
     * Any position stored elsewhere would shift if a set were inserted ahead of it, while
     * appending keeps existing positions on the same images.
     */
    @JvmField val borders: MutableList<BordersBean> = mutableListOf(
        BordersBean(
            R.mipmap.icon_border_small_new_01,
            R.mipmap.icon_border_medium_new_01,
            R.mipmap.icon_border_large_new_01
        ),
        BordersBean(
            R.mipmap.icon_border_small_new_02,
            R.mipmap.icon_border_medium_new_02,
            R.mipmap.icon_border_large_new_02
        ),
        BordersBean(
            R.mipmap.icon_border_small_new_03,
            R.mipmap.icon_border_medium_new_03,
            R.mipmap.icon_border_large_new_03
        ),
        BordersBean(
            R.mipmap.icon_border_small_new_04,
            R.mipmap.icon_border_medium_new_04,
            R.mipmap.icon_border_large_new_04
        ),
        BordersBean(
            R.mipmap.icon_border_small_new_05,
            R.mipmap.icon_border_medium_new_05,
            R.mipmap.icon_border_large_new_05
        ),
        BordersBean(
            R.mipmap.icon_border_small_new_06,
            R.mipmap.icon_border_medium_new_06,
            R.mipmap.icon_border_large_new_06
        ),
        BordersBean(R.mipmap.icon_border1_small, R.mipmap.icon_border1_medium, R.mipmap.icon_border1_large),
        BordersBean(R.mipmap.icon_border2_small, R.mipmap.icon_border2_medium, R.mipmap.icon_border2_large),
        BordersBean(R.mipmap.icon_border3_small, R.mipmap.icon_border3_medium, R.mipmap.icon_border3_large),
        BordersBean(R.mipmap.icon_border4_small, R.mipmap.icon_border4_medium, R.mipmap.icon_border4_large),
        BordersBean(R.mipmap.icon_border5_small, R.mipmap.icon_border5_medium, R.mipmap.icon_border5_large),
        BordersBean(R.mipmap.icon_border6_small, R.mipmap.icon_border6_medium, R.mipmap.icon_border6_large),
    )

    /**
     * Six slots filled from only three images: positions 3 to 5 repeat positions 0 to 2, so
     * position n holds photo (n mod 3) + 1. For example, position 4 holds
     * icon_scroll_smart_photo_2.
     */
    @JvmField val smartPhotos: MutableList<Int> = mutableListOf(
        R.mipmap.icon_scroll_smart_photo_1,
        R.mipmap.icon_scroll_smart_photo_2,
        R.mipmap.icon_scroll_smart_photo_3,
        R.mipmap.icon_scroll_smart_photo_1,
        R.mipmap.icon_scroll_smart_photo_2,
        R.mipmap.icon_scroll_smart_photo_3,
    )

    /**
     * Six distinct images in order, with position n holding icon_scroll_medium_style_photo_(n+1).
     * Nothing repeats here, unlike smartPhotos and medium2StylePhotos.
     */
    @JvmField val mediumStylePhotos: MutableList<Int> = mutableListOf(
        R.mipmap.icon_scroll_medium_style_photo_1,
        R.mipmap.icon_scroll_medium_style_photo_2,
        R.mipmap.icon_scroll_medium_style_photo_3,
        R.mipmap.icon_scroll_medium_style_photo_4,
        R.mipmap.icon_scroll_medium_style_photo_5,
        R.mipmap.icon_scroll_medium_style_photo_6,
    )

    /**
     * Same repeating layout as smartPhotos: the three style2 images are written twice, so the size
     * stays six and position 5 holds icon_scroll_medium_style2_photo_3.
     */
    @JvmField val medium2StylePhotos: MutableList<Int> = mutableListOf(
        R.mipmap.icon_scroll_medium_style2_photo_1,
        R.mipmap.icon_scroll_medium_style2_photo_2,
        R.mipmap.icon_scroll_medium_style2_photo_3,
        R.mipmap.icon_scroll_medium_style2_photo_1,
        R.mipmap.icon_scroll_medium_style2_photo_2,
        R.mipmap.icon_scroll_medium_style2_photo_3,
    )

    /**
     * Position 0 uses icon_scroll_smart_photo_1, the same resource as smartPhotos[0], while
     * positions 1 to 5 hold style3 photos 2 to 6, so position n from 1 up holds style3 photo n +
     * 1.
     */
    @JvmField val medium3StylePhotos: MutableList<Int> = mutableListOf(
        R.mipmap.icon_scroll_smart_photo_1,
        R.mipmap.icon_scroll_medium_style3_photo_2,
        R.mipmap.icon_scroll_medium_style3_photo_3,
        R.mipmap.icon_scroll_medium_style3_photo_4,
        R.mipmap.icon_scroll_medium_style3_photo_5,
        R.mipmap.icon_scroll_medium_style3_photo_6,
    )

    /**
     * Four large images followed by the first two again, giving six entries. Position n holds
     * style1 photo (n mod 4) + 1, so position 5 is photo_2.
     */
    @JvmField val largeStylePhotos: MutableList<Int> = mutableListOf(
        R.mipmap.icon_scroll_large_style1_photo_1,
        R.mipmap.icon_scroll_large_style1_photo_2,
        R.mipmap.icon_scroll_large_style1_photo_3,
        R.mipmap.icon_scroll_large_style1_photo_4,
        R.mipmap.icon_scroll_large_style1_photo_1,
        R.mipmap.icon_scroll_large_style1_photo_2,
    )

    /**
     * Nineteen 25011 icons, with position n holding icon_widget_25011_feel_(n+1): position 0 is
     * feel_1 and position 18 is feel_19. A stored position up to 18 keeps pointing at the same
     * icon only while this order is kept.
     */
    @JvmField val feel25011Icons = mutableListOf(
        R.mipmap.icon_widget_25011_feel_1, R.mipmap.icon_widget_25011_feel_2, R.mipmap.icon_widget_25011_feel_3,
        R.mipmap.icon_widget_25011_feel_4, R.mipmap.icon_widget_25011_feel_5, R.mipmap.icon_widget_25011_feel_6,
        R.mipmap.icon_widget_25011_feel_7, R.mipmap.icon_widget_25011_feel_8, R.mipmap.icon_widget_25011_feel_9,
        R.mipmap.icon_widget_25011_feel_10, R.mipmap.icon_widget_25011_feel_11, R.mipmap.icon_widget_25011_feel_12,
        R.mipmap.icon_widget_25011_feel_13, R.mipmap.icon_widget_25011_feel_14, R.mipmap.icon_widget_25011_feel_15,
        R.mipmap.icon_widget_25011_feel_16, R.mipmap.icon_widget_25011_feel_17, R.mipmap.icon_widget_25011_feel_18,
        R.mipmap.icon_widget_25011_feel_19,
    )

    /**
     * Picks a mipmap for the brand index from DeviceInfoUtils.getBrandIndex(). Indexes 0 to 8 each
     * map to their own icon, and every other value, negatives included, falls to
     * R.mipmap.icon_unknow, so the function returns a resource id for any input.
     */
    fun getPhoneBrandIcon(): Int {
        // Evaluated on each call, unlike the list properties, which are built once. The numbers
        // below give the right icon only while they follow the numbering getBrandIndex uses.
        return when (DeviceInfoUtils.getBrandIndex()) {
            0 -> R.mipmap.icon_huawei
            1 -> R.mipmap.icon_mi
            2 -> R.mipmap.icon_oppo
            3 -> R.mipmap.icon_vivo
            4 -> R.mipmap.icon_honor
            5 -> R.mipmap.icon_smartisan
            6 -> R.mipmap.icon_iqoo
            7 -> R.mipmap.icon_meizu
            // 8 is the highest mapped index; for example, 9 or -1 goes to the else branch and
            // yields icon_unknow.
            8 -> R.mipmap.icon_samsung
            else -> R.mipmap.icon_unknow
        }
    }

    val icons25006 = mutableListOf(
        R.mipmap.icon_widget_25006_1, R.mipmap.icon_widget_25006_2, R.mipmap.icon_widget_25006_3,
        R.mipmap.icon_widget_25006_4, R.mipmap.icon_widget_25006_5, R.mipmap.icon_widget_25006_6,
        R.mipmap.icon_widget_25006_7, R.mipmap.icon_widget_25006_8, R.mipmap.icon_widget_25006_9,
        R.mipmap.icon_widget_25006_10, R.mipmap.icon_widget_25006_11, R.mipmap.icon_widget_25006_12,
        R.mipmap.icon_widget_25006_13
    )

    /**
     * Ten 25014 images in ascending order; position 9 is icon_widget_25014_10.
     */
    val icons25014 = mutableListOf(
        R.mipmap.icon_widget_25014_1, R.mipmap.icon_widget_25014_2, R.mipmap.icon_widget_25014_3,
        R.mipmap.icon_widget_25014_4, R.mipmap.icon_widget_25014_5, R.mipmap.icon_widget_25014_6,
        R.mipmap.icon_widget_25014_7, R.mipmap.icon_widget_25014_8, R.mipmap.icon_widget_25014_9,
        R.mipmap.icon_widget_25014_10
    )

    /**
     * Ten 25015 images, numbered the way icons25014 is, so a position valid in one list is valid
     * in the other.
     */
    val icons25015 = mutableListOf(
        R.mipmap.icon_widget_25015_1, R.mipmap.icon_widget_25015_2, R.mipmap.icon_widget_25015_3,
        R.mipmap.icon_widget_25015_4, R.mipmap.icon_widget_25015_5, R.mipmap.icon_widget_25015_6,
        R.mipmap.icon_widget_25015_7, R.mipmap.icon_widget_25015_8, R.mipmap.icon_widget_25015_9,
        R.mipmap.icon_widget_25015_10
    )

    /**
     * Three 25016 images: valid positions are 0 to 2, and get(3) throws IndexOutOfBoundsException.
     */
    val icons25016 = mutableListOf(R.mipmap.icon_widget_25016_1, R.mipmap.icon_widget_25016_2, R.mipmap.icon_widget_25016_3)

    /**
     * Three 25017 images, with the same size and numbering as icons25016.
     */
    val icons25017 = mutableListOf(R.mipmap.icon_widget_25017_1, R.mipmap.icon_widget_25017_2, R.mipmap.icon_widget_25017_3)

    /**
     * Seventeen ColorsBean entries, all constructed with false. The first two pass the plain
     * numbers 0 and -1 instead of a resource id. The other fifteen are 25031 background images
     * grouped by bg1 to bg5 and, within each group, by type_0 to type_2, so bgB type_T sits at
     * position 2 + 3*(B-1) + T. For example, bg3 type_1 is at 2 + 6 + 1 = 9, and bg5 type_2 is the
     * last, at 16.
     */
    @JvmField val colors = mutableListOf(
        ColorsBean(0, false),
        ColorsBean(-1, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg1_type_0, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg1_type_1, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg1_type_2, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg2_type_0, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg2_type_1, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg2_type_2, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg3_type_0, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg3_type_1, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg3_type_2, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg4_type_0, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg4_type_1, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg4_type_2, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg5_type_0, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg5_type_1, false),
        ColorsBean(R.mipmap.icon_widget_25031_bg5_type_2, false)
    )

    /**
     * Three QuickAppBean groups with ids 1 to 3, each passing 2 as third argument plus a mutable
     * list of four FileBean entries. Each FileBean holds a label, a string in Android package-name
     * form or an empty string, and an icon mipmap. The inner lists are mutable too, so an edit to
     * one group's entries is visible to every holder of quickApps.
     */
    @JvmField val quickApps = mutableListOf(
        QuickAppBean(
            1, "娱乐", 2,
            mutableListOf(
                QuickAppBean.FileBean("哔哩哔哩", "tv.danmaku.bili", R.mipmap.icon_app_style_bilibili),
                QuickAppBean.FileBean("爱奇艺", "com.qiyi.video", R.mipmap.icon_app_style_aiqiyi),
                QuickAppBean.FileBean("抖音", "com.ss.android.ugc.aweme", R.mipmap.icon_app_style_douyin),
                QuickAppBean.FileBean("小红书", "com.xingin.xhs", R.mipmap.icon_app_style_littie_red_book)
            )
        ),
        QuickAppBean(
            2, "工具", 2,
            mutableListOf(
                QuickAppBean.FileBean("剪影", "com.lemon.lv", R.mipmap.icon_app_style_capcut),
                QuickAppBean.FileBean("高德地图", "com.autonavi.minimap", R.mipmap.icon_app_style_amap),
                QuickAppBean.FileBean("菜鸟裹裹", "com.cainiao.wireless", R.mipmap.icon_app_style_cainiaoguoguo),
                QuickAppBean.FileBean("相册", "", R.mipmap.icon_app_style_photo)
            )
        ),
        QuickAppBean(
            3, "游戏", 2,
            mutableListOf(
                QuickAppBean.FileBean("王者荣耀", "com.tencent.tmgp.sgame", R.mipmap.icon_app_style_wzry),
                QuickAppBean.FileBean("和平精英", "com.tencent.tmgp.pubgmhd", R.mipmap.icon_app_style_hpjy_game),
                QuickAppBean.FileBean("天气", "", R.mipmap.icon_app_style_weather),
                QuickAppBean.FileBean("日历", "", R.mipmap.icon_app_style_calendar)
            )
        )
    )

    /**
     * Thirty-three entries whose first arguments use 1 to 33 once each, but not in position order.
     * Position 0 carries 6, positions 1 to 5 carry 1 to 5, and from position 6 on, position n
     * carries n + 1. Code needing a given number has to search for that value instead of indexing.
     * Every entry passes false as fifth argument, and the three mipmaps per entry follow the _h,
     * _v, _smart naming order.
     */
    @JvmField val appStyles: MutableList<StylesBean> = mutableListOf(
        StylesBean(6, R.mipmap.icon_app_wechat_h, R.mipmap.icon_app_wechat_v, R.mipmap.icon_app_wechat_smart, false, "微信", "com.tencent.mm"),
        StylesBean(1, R.mipmap.icon_app_douyin_h, R.mipmap.icon_app_douyin_v, R.mipmap.icon_app_douyin_smart, false, "抖音", "com.ss.android.ugc.aweme"),
        StylesBean(2, R.mipmap.icon_app_capcut_h, R.mipmap.icon_app_capcut_v, R.mipmap.icon_app_capcut_smart, false, "剪映", "com.lemon.lv"),
        StylesBean(3, R.mipmap.icon_app_xhs_h, R.mipmap.icon_app_xhs_v, R.mipmap.icon_app_xhs_smart, false, "小红书", "com.xingin.xhs"),
        StylesBean(4, R.mipmap.icon_app_kuaishou_h, R.mipmap.icon_app_kuaishou_v, R.mipmap.icon_app_kuaishou_smart, false, "快手", "com.smile.gifmaker"),
        StylesBean(5, R.mipmap.icon_app_alipay_h, R.mipmap.icon_app_alipay_v, R.mipmap.icon_app_alipay_smart, false, "支付宝", "com.eg.android.AlipayGphone"),
        StylesBean(7, R.mipmap.icon_app_qq_h, R.mipmap.icon_app_qq_v, R.mipmap.icon_app_qq_smart, false, "QQ", "com.tencent.mobileqq"),
        StylesBean(8, R.mipmap.icon_app_weibo_h, R.mipmap.icon_app_weibo_v, R.mipmap.icon_app_weibo_smart, false, "微博", "com.sina.weibo"),
        StylesBean(9, R.mipmap.icon_app_eleme_h, R.mipmap.icon_app_eleme_v, R.mipmap.icon_app_eleme_smart, false, "饿了么", "me.ele"),
        StylesBean(10, R.mipmap.icon_app_meituan_h, R.mipmap.icon_app_meituan_v, R.mipmap.icon_app_meituan_smart, false, "美团", "com.sankuai.meituan"),
        StylesBean(11, R.mipmap.icon_app_taobao_h, R.mipmap.icon_app_taobao_v, R.mipmap.icon_app_taobao_smart, false, "淘宝", "com.taobao.taobao"),
        StylesBean(12, R.mipmap.icon_app_amap_h, R.mipmap.icon_app_amap_v, R.mipmap.icon_app_amap_smart, false, "高德地图", "com.autonavi.minimap"),
        StylesBean(13, R.mipmap.icon_app_xingtu_h, R.mipmap.icon_app_xingtu_v, R.mipmap.icon_app_xingtu_smart, false, "醒图", "com.xt.retouch"),
        StylesBean(14, R.mipmap.icon_app_meitu_h, R.mipmap.icon_app_meitu_v, R.mipmap.icon_app_meitu_smart, false, "美图秀秀", "com.mt.mtxx.mtxx"),
        StylesBean(15, R.mipmap.icon_app_wzry_h, R.mipmap.icon_app_wzry_v, R.mipmap.icon_app_wzry_smart, false, "王者荣耀", "com.tencent.tmgp.sgame"),
        StylesBean(16, R.mipmap.icon_app_hpjy_game_h, R.mipmap.icon_app_hpjy_game_v, R.mipmap.icon_app_hpjy_game_smart, false, "和平精英", "com.tencent.tmgp.pubgmhd"),
        StylesBean(17, R.mipmap.icon_app_bilibili_h, R.mipmap.icon_app_bilibili_v, R.mipmap.icon_app_bilibili_smart, false, "哔哩哔哩", "tv.danmaku.bili"),
        StylesBean(18, R.mipmap.icon_app_youku_h, R.mipmap.icon_app_youku_v, R.mipmap.icon_app_youku_smart, false, "优酷", "com.youku.phone"),
        StylesBean(19, R.mipmap.icon_app_trip_h, R.mipmap.icon_app_trip_v, R.mipmap.icon_app_trip_smart, false, "携程旅行", "ctrip.android.view"),
        StylesBean(20, R.mipmap.icon_app_pdd_h, R.mipmap.icon_app_pdd_v, R.mipmap.icon_app_pdd_smart, false, "拼多多", "com.xunmeng.pinduoduo"),
        StylesBean(21, R.mipmap.icon_app_tencent_video_h, R.mipmap.icon_app_tencent_video_v, R.mipmap.icon_app_tencent_video_smart, false, "腾讯视频", "com.tencent.qqlive"),
        StylesBean(22, R.mipmap.icon_app_iqiy_h, R.mipmap.icon_app_iqiy_v, R.mipmap.icon_app_iqiy_smart, false, "爱奇艺", "com.qiyi.video"),
        StylesBean(23, R.mipmap.icon_app_xianyu_h, R.mipmap.icon_app_xianyu_v, R.mipmap.icon_app_xianyu_smart, false, "咸鱼", "com.taobao.idlefish"),
        StylesBean(24, R.mipmap.icon_app_cngg_h, R.mipmap.icon_app_cngg_v, R.mipmap.icon_app_cngg_smart, false, "菜鸟裹裹", "com.cainiao.wireless"),
        StylesBean(25, R.mipmap.icon_app_qingyan_h, R.mipmap.icon_app_qingyan_v, R.mipmap.icon_app_qingyan_smart, false, "轻颜相机", "com.gorgeous.lite"),
        StylesBean(26, R.mipmap.icon_app_dewu_h, R.mipmap.icon_app_dewu_v, R.mipmap.icon_app_dewu_smart, false, "得物", "com.shizhuang.duapp"),
        StylesBean(27, R.mipmap.icon_app_kgmusic_h, R.mipmap.icon_app_kgmusic_v, R.mipmap.icon_app_kgmusic_smart, false, "酷狗音乐", "com.kugou.android"),
        StylesBean(28, R.mipmap.icon_app_camera_h, R.mipmap.icon_app_camera_v, R.mipmap.icon_app_camera_smart, false, "相机", ""),
        StylesBean(29, R.mipmap.icon_app_calendar_h, R.mipmap.icon_app_calendar_v, R.mipmap.icon_app_calendar_smart, false, "日历", ""),
        StylesBean(30, R.mipmap.icon_app_weather_h, R.mipmap.icon_app_weather_v, R.mipmap.icon_app_weather_smart, false, "天气", ""),
        StylesBean(31, R.mipmap.icon_app_photo_h, R.mipmap.icon_app_photo_v, R.mipmap.icon_app_photo_smart, false, "相册", ""),
        StylesBean(32, R.mipmap.icon_app_netease_music_h, R.mipmap.icon_app_netease_music_v, R.mipmap.icon_app_netease_music_smart, false, "网易云音乐", "com.netease.cloudmusic"),
        StylesBean(33, R.mipmap.icon_app_qqmusic_h, R.mipmap.icon_app_qqmusic_v, R.mipmap.icon_app_qqmusic_smart, false, "QQ音乐", "com.tencent.qqmusic"),
    )


    val appStyles2045: MutableList<StylesBean> = mutableListOf(
        StylesBean(2045, 1, R.mipmap.icon_app_style_douyin, R.mipmap.icon_app_style_douyin, true, "抖音", "com.ss.android.ugc.aweme"),
        StylesBean(2045, 2, R.mipmap.icon_app_style_capcut, R.mipmap.icon_app_style_capcut, false, "剪映", "com.lemon.lv"),
        StylesBean(2045, 3, R.mipmap.icon_app_style_littie_red_book, R.mipmap.icon_app_style_littie_red_book, false, "小红书", "com.xingin.xhs"),
        StylesBean(2045, 4, R.mipmap.icon_app_style_kuaishou, R.mipmap.icon_app_style_kuaishou, false, "快手", "com.smile.gifmaker"),
        StylesBean(2045, 28, R.mipmap.icon_app_style_alipay, R.mipmap.icon_app_style_alipay, false, "支付宝", "com.eg.android.AlipayGphone"),
        StylesBean(2045, 5, R.mipmap.icon_app_style_wechat, R.mipmap.icon_app_style_wechat, false, "微信", "com.tencent.mm"),
        StylesBean(2045, 6, R.mipmap.icon_app_style_qq, R.mipmap.icon_app_style_qq, false, "QQ", "com.tencent.mobileqq"),
        StylesBean(2045, 7, R.mipmap.icon_app_style_weibo, R.mipmap.icon_app_style_weibo, false, "微博", "com.sina.weibo"),
        StylesBean(2045, 29, R.mipmap.icon_app_style_eleme, R.mipmap.icon_app_style_eleme, false, "饿了么", "me.ele"),
        StylesBean(2045, 30, R.mipmap.icon_app_style_meituan, R.mipmap.icon_app_style_meituan, false, "美团", "com.sankuai.meituan"),
        StylesBean(2045, 31, R.mipmap.icon_app_style_taobao, R.mipmap.icon_app_style_taobao, false, "淘宝", "com.taobao.taobao"),
        StylesBean(2045, 8, R.mipmap.icon_app_style_amap, R.mipmap.icon_app_style_amap, false, "高德地图", "com.autonavi.minimap"),
        StylesBean(2045, 9, R.mipmap.icon_app_style_xingtu, R.mipmap.icon_app_style_xingtu, false, "醒图", "com.xt.retouch"),
        StylesBean(2045, 10, R.mipmap.icon_app_style_meitu, R.mipmap.icon_app_style_meitu, false, "美图秀秀", "com.mt.mtxx.mtxx"),
        StylesBean(2045, 11, R.mipmap.icon_app_style_wzry, R.mipmap.icon_app_style_wzry, false, "王者荣耀", "com.tencent.tmgp.sgame"),
        StylesBean(2045, 12, R.mipmap.icon_app_style_hpjy_game, R.mipmap.icon_app_style_hpjy_game, false, "和平精英", "com.tencent.tmgp.pubgmhd"),
        StylesBean(2045, 13, R.mipmap.icon_app_style_bilibili, R.mipmap.icon_app_style_bilibili, false, "哔哩哔哩", "tv.danmaku.bili"),
        StylesBean(2045, 14, R.mipmap.icon_app_style_youku_video, R.mipmap.icon_app_style_youku_video, false, "优酷", "com.youku.phone"),
        StylesBean(2045, 15, R.mipmap.icon_app_style_trip, R.mipmap.icon_app_style_trip, false, "携程旅行", "ctrip.android.view"),
        StylesBean(2045, 16, R.mipmap.icon_app_style_pdd, R.mipmap.icon_app_style_pdd, false, "拼多多", "com.xunmeng.pinduoduo"),
        StylesBean(2045, 17, R.mipmap.icon_app_style_tencent_video, R.mipmap.icon_app_style_tencent_video, false, "腾讯视频", "com.tencent.qqlive"),
        StylesBean(2045, 18, R.mipmap.icon_app_style_aiqiyi, R.mipmap.icon_app_style_aiqiyi, false, "爱奇艺", "com.qiyi.video"),
        StylesBean(2045, 19, R.mipmap.icon_app_style_xianyu, R.mipmap.icon_app_style_xianyu, false, "咸鱼", "com.taobao.idlefish"),
        StylesBean(2045, 20, R.mipmap.icon_app_style_cainiaoguoguo, R.mipmap.icon_app_style_cainiaoguoguo, false, "菜鸟裹裹", "com.cainiao.wireless"),
        StylesBean(2045, 21, R.mipmap.icon_app_style_qingyan, R.mipmap.icon_app_style_qingyan, false, "轻颜相机", "com.gorgeous.lite"),
        StylesBean(2045, 22, R.mipmap.icon_app_style_dewu, R.mipmap.icon_app_style_dewu, false, "得物", "com.shizhuang.duapp"),
        StylesBean(2045, 23, R.mipmap.icon_app_style_kgmusic, R.mipmap.icon_app_style_kgmusic, false, "酷狗音乐", "com.kugou.android"),
        StylesBean(2045, 24, R.mipmap.icon_app_style_camera, R.mipmap.icon_app_style_camera, false, "相机", ""),
        StylesBean(2045, 25, R.mipmap.icon_app_style_calendar, R.mipmap.icon_app_style_calendar, false, "日历", ""),
        StylesBean(2045, 33, R.mipmap.icon_app_style_weather, R.mipmap.icon_app_style_weather, false, "天气", ""),
        StylesBean(2045, 26, R.mipmap.icon_app_style_photo, R.mipmap.icon_app_style_photo, false, "相册", ""),
        StylesBean(2045, 27, R.mipmap.icon_app_style_neteas_music, R.mipmap.icon_app_style_neteas_music, false, "网易云音乐", "com.netease.cloudmusic"),
        StylesBean(2045, 32, R.mipmap.icon_app_style_qqmusic, R.mipmap.icon_app_style_qqmusic, false, "QQ音乐", "com.tencent.qqmusic")
    )



    /**
     * Three entries in the five-argument StylesBean form: a mipmap first, then 1 to 3 in order,
     * then two mipmaps, with only the first passing true. Here the first slot holds a resource id
     * where appStyles puts a small number, so code reading that slot has to know which list an
     * entry came from.
     */
    @JvmField val fenStyles: MutableList<StylesBean> = mutableListOf(
        StylesBean(R.mipmap.icon_fen_style1,1, R.mipmap.icon_widget_tab1_style1, R.mipmap.icon_widget_tab1_style2, true),
        StylesBean(R.mipmap.icon_fen_style2,2, R.mipmap.icon_widget_tab2_style1, R.mipmap.icon_widget_tab2_style2, false),
        StylesBean(R.mipmap.icon_fen_style3,3, R.mipmap.icon_widget_tab3_style1, R.mipmap.icon_widget_tab3_style2, false),
    )


    /**
     * Seven entries for 10042 in the five-argument form, numbered 1 to 7 so that position n
     * carries n + 1. Each pairs a photo_style mipmap with the pre_style mipmap of the same number,
     * and only position 0 passes true.
     */
    @JvmField val photoStyles10042: MutableList<StylesBean> = mutableListOf(
        StylesBean(10042,1, R.mipmap.icon_widget_photo_style_1, R.mipmap.icon_widget_pre_style_1,true),
        StylesBean(10042,2, R.mipmap.icon_widget_photo_style_2, R.mipmap.icon_widget_pre_style_2,false),
        StylesBean(10042,3, R.mipmap.icon_widget_photo_style_3, R.mipmap.icon_widget_pre_style_3,false),
        StylesBean(10042,4, R.mipmap.icon_widget_photo_style_4, R.mipmap.icon_widget_pre_style_4,false),
        StylesBean(10042,5, R.mipmap.icon_widget_photo_style_5, R.mipmap.icon_widget_pre_style_5,false),
        StylesBean(10042,6, R.mipmap.icon_widget_photo_style_6, R.mipmap.icon_widget_pre_style_6,false),
        StylesBean(10042,7, R.mipmap.icon_widget_photo_style_7, R.mipmap.icon_widget_pre_style_7,false),
    )

    /**
     * Eleven 25031 type1 images stored highest number first: position n holds type1_(11 - n), so
     * position 0 is type1_11 and position 10 is type1_1. Adding images in ascending order at the
     * end would break that formula.
     */
    @JvmField val type1Icons =mutableListOf(
        R.mipmap.icon_widget_25031_type1_11,
        R.mipmap.icon_widget_25031_type1_10,
        R.mipmap.icon_widget_25031_type1_9,
        R.mipmap.icon_widget_25031_type1_8,
        R.mipmap.icon_widget_25031_type1_7,
        R.mipmap.icon_widget_25031_type1_6,
        R.mipmap.icon_widget_25031_type1_5,
        R.mipmap.icon_widget_25031_type1_4,
        R.mipmap.icon_widget_25031_type1_3,
        R.mipmap.icon_widget_25031_type1_2,
        R.mipmap.icon_widget_25031_type1_1,
    )

    /**
     * Same descending order as type1Icons, with eleven images: position n holds type2_(11 - n), so
     * position 3 holds type2_8.
     */
    @JvmField val type2Icons =mutableListOf(
        R.mipmap.icon_widget_25031_type2_11,
        R.mipmap.icon_widget_25031_type2_10,
        R.mipmap.icon_widget_25031_type2_9,
        R.mipmap.icon_widget_25031_type2_8,
        R.mipmap.icon_widget_25031_type2_7,
        R.mipmap.icon_widget_25031_type2_6,
        R.mipmap.icon_widget_25031_type2_5,
        R.mipmap.icon_widget_25031_type2_4,
        R.mipmap.icon_widget_25031_type2_3,
        R.mipmap.icon_widget_25031_type2_2,
        R.mipmap.icon_widget_25031_type2_1,
    )

    /**
     * Thirteen type3 images in descending order: position n holds type3_(13 - n). The list is two
     * longer than type1Icons, and position 12 is type3_1.
     */
    @JvmField val type3Icons =mutableListOf(
        R.mipmap.icon_widget_25031_type3_13,
        R.mipmap.icon_widget_25031_type3_12,
        R.mipmap.icon_widget_25031_type3_11,
        R.mipmap.icon_widget_25031_type3_10,
        R.mipmap.icon_widget_25031_type3_9,
        R.mipmap.icon_widget_25031_type3_8,
        R.mipmap.icon_widget_25031_type3_7,
        R.mipmap.icon_widget_25031_type3_6,
        R.mipmap.icon_widget_25031_type3_5,
        R.mipmap.icon_widget_25031_type3_4,
        R.mipmap.icon_widget_25031_type3_3,
        R.mipmap.icon_widget_25031_type3_2,
        R.mipmap.icon_widget_25031_type3_1,
    )

    /**
     * Twelve type4 images in descending order: position n holds type4_(12 - n), so position 0 is
     * type4_12 and position 11 is type4_1.
     */
    @JvmField val type4Icons =mutableListOf(
        R.mipmap.icon_widget_25031_type4_12,
        R.mipmap.icon_widget_25031_type4_11,
        R.mipmap.icon_widget_25031_type4_10,
        R.mipmap.icon_widget_25031_type4_9,
        R.mipmap.icon_widget_25031_type4_8,
        R.mipmap.icon_widget_25031_type4_7,
        R.mipmap.icon_widget_25031_type4_6,
        R.mipmap.icon_widget_25031_type4_5,
        R.mipmap.icon_widget_25031_type4_4,
        R.mipmap.icon_widget_25031_type4_3,
        R.mipmap.icon_widget_25031_type4_2,
        R.mipmap.icon_widget_25031_type4_1,
    )

    /**
     * Nine type5 images in descending order, the shortest of the five lists: position n holds
     * type5_(9 - n), so position 8 is type5_1. Position 9 is out of range here, though valid in
     * the other four lists.
     */
    @JvmField val type5Icons =mutableListOf(
        R.mipmap.icon_widget_25031_type5_9,
        R.mipmap.icon_widget_25031_type5_8,
        R.mipmap.icon_widget_25031_type5_7,
        R.mipmap.icon_widget_25031_type5_6,
        R.mipmap.icon_widget_25031_type5_5,
        R.mipmap.icon_widget_25031_type5_4,
        R.mipmap.icon_widget_25031_type5_3,
        R.mipmap.icon_widget_25031_type5_2,
        R.mipmap.icon_widget_25031_type5_1
    )

    val icons25035Styles =mutableListOf(
        R.mipmap.icon_widget_25035_style1,
        R.mipmap.icon_widget_25035_style2,
        R.mipmap.icon_widget_25035_style3,
    )

   @JvmField val icons25037Styles =mutableListOf(
        R.mipmap.icon_widget_25037_style1,
        R.mipmap.icon_widget_25037_style2,
        R.mipmap.icon_widget_25037_style3,
        R.mipmap.icon_widget_25037_style4,
        R.mipmap.icon_widget_25037_style5,
    )

    // The lists above as the getter calls that the renderers and screens make.
    fun getDataSources() = dataSources
    fun getDraftBackgrounds() = draftBackgrounds
    /**
     * Returns the live list of twelve border sets, not a copy: clearing or reordering it changes
     * what every later caller sees.
     */
    fun getBorders() = borders
    /**
     * Returns smartPhotos itself, so callers that add images through it also change the six-entry
     * size other code sees.
     */
    fun getSmartPhotos() = smartPhotos
    fun getMediumStylePhotos() = mediumStylePhotos
    fun getMedium2StylePhotos() = medium2StylePhotos
    fun getMedium3StylePhotos() = medium3StylePhotos
    fun getLargeStylePhotos() = largeStylePhotos
    /**
     * The property has no declared type, so this returns the inferred MutableList<Int> with
     * nineteen entries.
     */
    fun getFeel25011Icons() = feel25011Icons
    /**
     * Positions 0 and 1 hold 0 and -1, not image ids. Android resource loading throws
     * Resources.NotFoundException for such values, so those two positions need their own handling.
     */
    fun getColors() = colors
    /**
     * Hands out the outer list, and the inner FileBean lists reached through it are shared the
     * same way.
     */
    fun getQuickApps() = quickApps
    /**
     * There is no lookup by number here: a caller wanting the entry numbered 7 has to search,
     * since position 7 holds 8.
     */
    fun getAppStyles() = appStyles
    fun getFenStyles() = fenStyles
    /**
     * Every entry in this list passes 10042 as its first argument, so only the second argument
     * tells the entries apart.
     */
    fun getPhotoStyles10042() = photoStyles10042
    fun getType1Icons() = type1Icons
    fun getType2Icons() = type2Icons
    fun getType3Icons() = type3Icons
    fun getType4Icons() = type4Icons
    fun getType5Icons() = type5Icons
    /**
     * Valid positions are 0 to 4, and the list is the same object that Java can also read directly
     * through the icons25037Styles field.
     */
    fun getIcons25037Styles() = icons25037Styles
    /** The recipe shells of 25006. */
    fun getFlowerShellIcons() = icons25006
}
