package com.brarara.makeup.pluginFramework;

/**
 * Constant names are read back with valueOf from stored strings, so renaming one breaks existing
 * data.
 */
public enum PluginType {
	buildin, // 内置插件
	download,// 从远程服务器下载
	function,// 功能性插件
	url,
	tuiguan,
	play,
}
