/*
 * Holds the server endpoints used by the app as compile-time constants built by string
 * concatenation. One group is built from AppIP with an action name appended. The forum group is
 * built from ServerAddress, which depends on baseIP, so one system property moves every one of
 * those endpoints to another host. Several values are prefixes that callers complete.
 */
package com.brivotra.app;

/**
 * 服务器地址
 */
public interface URLApiInfo {
	/**
	 * Plain constant with the value 20; it has no link to any URL below.
	 */
	public static final int perPage = 20;
    public static final String AppIP = "http://www.vendor.example/api_index/index/device/android/version/2.0/mod/app/act/";
    public static final String NewArrivals_URL = AppIP+"GetAppList";
    public static final String GameIndex_URL = AppIP+"GetIndexList";
    public static final String GameFenLei_URL = AppIP+"GetAppCategoryList";
    public static final String GetAppDetial_URL = AppIP+"GetAppInfo";
    public static final String GetPinLin_URL = AppIP+"GetAppCommentList";
    public static final String GetPinLin_Send_URL = AppIP+"AddAppComment";
    public static final String GetZHuanTiList = AppIP+"GetAppTopicList";
    public static final String GetZHuanTiInfo = AppIP+"GetAppTopicInfo";
	// 服务器地址, 系统属性 brivotra.baseIP 可指向别的主机(如本机的论坛替身)
	public static final String baseIP = System.getProperty("brivotra.baseIP", "bbs.citynews.example");
	public static final String ServerAddress_Base = "http://"+ baseIP + "/portal";
	public static final String ServerAddress = "http://"+ baseIP + "/portal/2.1";// 服务器地址
	public static final String huaiShangWang = "http://www.merchant.example/";
	
	public static final String forum_thread = ServerAddress + "/index.php?mod=forum_thread"; // 评论
	
	/**
	 * Ends with "mod=" and no module name, so callers must append the module.
	 */
	public static final String reply = ServerAddress + "/index.php?mod="; // 回复
	public static final String praisethread = ServerAddress + "/index.php?mod=praisethread"; // 点赞
	public static final String newthread = ServerAddress+ "/index.php?mod=newthread"; // 发帖
	/**
	 * nearPerson, updateLocation and near_ibs_gotye all hold the same string.
	 */
	public static final String nearPerson = ServerAddress+ "/index.php?mod=lbs_gotye"; // 附近人
	/**
	 * Ends with "areacode=", so the area code is appended by the caller.
	 */
	public static final String weatherget = "http://www.vendor.example/weather/index?areacode="; // 天气预报接口
	public static final String official_huodong = "http://www.vendor.example/activity_api/get_activity_list"; // 官方活动
	public static final String hotHuoDongUrl="http://www.vendor.example/portal_api/index/device/ios/version/1.0/mod/activity/act/GetActivityList";//热点活动
	public static final String qq_Login_Url= ServerAddress+ "/index.php?mod=member_internet"; // qq登录
	public static final String updateLocation= ServerAddress+ "/index.php?mod=lbs_gotye"; // 更新附近人位置
	
	public static final String near_getFriend_Url = ServerAddress + "/index.php?mod=space";//获取个人信息
	
	public static final String near_ibs_gotye=ServerAddress+ "/index.php?mod=lbs_gotye"; //附近人列表
	
	public static final String near_wshinfo=ServerAddress+ "/index.php?mod=spacecp"; //完善个人信息
	
	public static final String push_message=ServerAddress+ "/index.php?mod=push_message"; //推送
	
	public static final String sendFang="http://house.portal.example/article/portal/index.php?m=api&a=getarticlelist";
	
	public static final String sendPost=ServerAddress+ "/index.php?mod=post";
	
	public static final String jifenPresent=ServerAddress+ "/plugin.php?id=portal_app_exchange:goods&act=list"; // 积分兑换商品
}
