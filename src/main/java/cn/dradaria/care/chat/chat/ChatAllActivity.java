package cn.dradaria.care.chat.chat;

/**
 * Group chat of a session (chat type other than 1). ChatActivity shows both kinds; this name marks
 * the group chat screen, which the MQTT handler checks to tell whether a group message is read.
 */
public class ChatAllActivity extends ChatActivity {
}
