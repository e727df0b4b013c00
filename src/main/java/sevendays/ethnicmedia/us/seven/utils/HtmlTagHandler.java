package sevendays.ethnicmedia.us.seven.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Handles the tags that Html.fromHtml leaves to a tag handler: a list item starts and ends on a
 * line of its own. The text inside any other tag is kept as it is.
 */
public class HtmlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("li") && output.length() > 0
                && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
