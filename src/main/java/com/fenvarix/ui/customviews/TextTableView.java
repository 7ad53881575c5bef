/*
 * Builds a table from rows of text cells, each cell a centred TextView with an optional colour;
 * fillTable only appends, so callers clear with reset before refilling.
 */
package com.fenvarix.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of text cells; the first row is the header.
 */
public class TextTableView extends TableLayout {

    public TextTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretching every column makes the columns share the full width.
        setStretchAllColumns(true);
    }

    public void reset() {
        removeAllViews();
    }

    public void fillTable(List<Row> rows) {
        for (Row row : rows) {
            TableRow tableRow = new TableRow(getContext());
            for (Cell cell : row) {
                TextView textView = new TextView(getContext());
                textView.setText(cell.text);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(4, 8, 4, 8);
                // A cell built without a colour keeps the TextView's default text colour.
                if (cell.textColor != null) textView.setTextColor(cell.textColor);
                tableRow.addView(textView);
            }
            addView(tableRow);
        }
    }

    /**
     * Cells are added in list order, and rows need not be the same length.
     */
    public static class Row extends ArrayList<Cell> {
    }

    public static class Cell {
        final String text;
        /**
         * Boxed so that null can mean no colour was given.
         */
        final Integer textColor;

        public Cell(String text) {
            this.text = text;
            this.textColor = null;
        }

        public Cell(String text, int textColor) {
            this.text = text;
            this.textColor = textColor;
        }
    }
}
