package com.brarara.library.vo;

/**
 * Where pictures are uploaded: the backend's upload address (HeaderUtil.rewriteUrl maps it to the
 * "backend.url" setting when set).
 */
public class UploadConfigNewVo {
	public String uploadUrl;

	public static UploadConfigNewVo parse() {
		UploadConfigNewVo config = new UploadConfigNewVo();
		config.uploadUrl = "http://app.photo-service.example/upload";
		return config;
	}
}
