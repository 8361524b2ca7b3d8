package com.dalretec.modellib.data.model.msg;

/**
 * Description:服务器应答，代码不读取其成员
 */
public class ChatMessage {
}
