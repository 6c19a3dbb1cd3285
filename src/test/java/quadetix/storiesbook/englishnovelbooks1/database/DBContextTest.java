/*
 * Adds a quote with no category through the database helper and checks that it comes first when
 * category 0 is read. Deleting it by id after closeConnection must still succeed, report exactly
 * one removed row, and leave category 0 empty.
 */
package quadetix.storiesbook.englishnovelbooks1.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;

public class DBContextTest extends AppTestBase {

    @Test
    public void quoteIsAddedAsTheFirstCallAndDeletedAfterTheConnectionWasClosed() {
        QuoteModel quote = new QuoteModel();
        quote.setId(900);
        quote.setQuote("Kept for later.");
        quote.setAuthor("Unknown");
        db().addNewQuote(quote);
        assertEquals("Kept for later.", db().getQuotesByCategoryId(0).get(0).getQuote());

        db().closeConnection();
        assertEquals(1, db().deleteQuoteById(900));
        assertTrue(db().getQuotesByCategoryId(0).isEmpty());
    }
}
