package cn.dradaria.care.tinychat.request;

/**
 * Body of the chat session list request; the server takes the token that every request carries.
 */
public class SessionListRequest {
}
