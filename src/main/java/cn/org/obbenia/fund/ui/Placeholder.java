/*
 * Declares an empty final class with no members or behavior.
 */
package cn.org.obbenia.fund.ui;

public final class Placeholder {
}
