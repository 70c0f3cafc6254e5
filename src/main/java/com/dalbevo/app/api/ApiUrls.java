/*
 * Lists the server endpoints as public static strings. Each API path is BASE_URL plus a path
 * ending in /?, and ApiClient's signed calls add their parameters to these URLs. The learn URL
 * ends in aid= and so expects an id to be appended. The fields are not final, but each path is
 * built from BASE_URL once, when the class loads, so changing BASE_URL later does not change them.
 */
package com.dalbevo.app.api;

/**
 * 应用的所有接口地址
 * 
 */
public class ApiUrls {
	// 基地址
	public static String BASE_URL = "https://api.finsite.example";

	// 学习页面地址
	public static String LEARN_URL = "http://learn.lessons.example/fq/program2.html?&aid=";

	// 分享图片地址
	public static String SHARE_IMAGE_URL = "https://api.finsite.example/public/img/share.jpg";

	/**
	 * Not built from BASE_URL, so it keeps its own host whatever BASE_URL is set to.
	 */
	public static String DOWNLOAD_URL = "http://m.finsite.example/download.html";

	// 注册
	public static String REGISTER_URL = BASE_URL + "/user/register/?";

	// 忘记密码
	public static String FORGET_PASSWORD_URL = BASE_URL + "/user/forgetpassword/?";

	// 登陆
	public static String LOGIN_URL = BASE_URL + "/user/login/?";

	// 发送验证码
	public static String SEND_SMS_URL = BASE_URL + "/user/send_sms/?";

	// 快讯列表
	public static String NEWSFLASH_LIST_URL = BASE_URL + "/article/newsflash_list/?";
	// 快讯内容
	public static String NEWSFLASH_DATA_URL = BASE_URL + "/article/newsflash_data/?";

	// 最新文章列表
	public static String ARTICLE_LIST_URL = BASE_URL + "/article/article_list/?";
	
	// 文章内容
	public static String ARTICLE_DATA_URL = BASE_URL + "/article/article_data/?";
	
	// 财经日历列表
	public static String CALENDAR_LIST_URL = BASE_URL + "/article/calendar_list/?";
	
	// 财经日历内容
	public static String CALENDAR_DATA_URL = BASE_URL + "/article/calendar_data/?";

	// 视频首页
	public static String VIDEO_MAIN_LIST_URL = BASE_URL + "/article/video_main_list/?";

	// 视频列表
	public static String VIDEO_LIST_URL = BASE_URL + "/article/video_list/?";

	// 打卡消息
	public static String DAKA_LIST_URL = BASE_URL + "/article/daka_list/?";

	// 视频内容
	public static String VIDEO_DATA_URL = BASE_URL + "/article/video_data/?";

	// 评论列表
	public static String COMMENT_LIST_URL = BASE_URL + "/article/comment_list/?";
	
	// 收藏/取消收藏
	public static String COLLECTION_DO_URL = BASE_URL + "/article/collection_do/?";
	
	// 收藏状态
	public static String COLLECTION_STATUS_URL = BASE_URL + "/article/collection_status/?";

	// 我的收藏列表
	public static String COLLECTION_LIST_URL = BASE_URL + "/article/collection_list/?";
	
	// 文章评论
	public static String ARTICLE_COMMENT_POST_URL = BASE_URL + "/article/article_comment_post/?";

	// 个人信息
	public static String PROFILE_URL = BASE_URL + "/user/profile/?";

	// 编辑个人信息
	public static String EDIT_PROFILE_URL = BASE_URL + "/user/editprofile/?";

	// 意见反馈
	public static String ADVICE_URL = BASE_URL + "/other/advice/?";
	
	// 图片上传
	public static String UPLOAD_INDEX_URL = BASE_URL + "/upload/index/?";
	
	// 应用更新版本
	public static String UPLOAD_APP_URL = BASE_URL + "/upload/app/?";


}
