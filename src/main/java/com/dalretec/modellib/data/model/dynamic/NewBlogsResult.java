package com.dalretec.modellib.data.model.dynamic;

/**
 * Description:服务器应答，代码不读取其成员
 */
public class NewBlogsResult {
}
