/*
 * Holds a title and a code as plain mutable fields; IdlenessFinishTask reads the titles to fill
 * its result spinner.
 */
package cn.org.obbenia.fund;

public class IdlenessItem {
  private String title;
  private String code;

  public IdlenessItem(IdlenessFinishActivity activity) {}

  public final String getTitle() {
    return title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final String getCode() {
    return code;
  }

  public final void setCode(String code) {
    this.code = code;
  }
}
