/*
 * Adds a content string to the fields and accessors inherited from SendAudioPicBody.
 */
package cn.dradaria.care.body;

import com.google.gson.annotations.Expose;

public class SendTextBody extends SendAudioPicBody {
  @Expose
  private String content;

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
