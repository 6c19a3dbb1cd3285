/*
 * Provides the app's only data access layer over a bundled SQLite database that SQLiteAssetHelper
 * installs from the app's assets, and maps its tables to model objects: book categories, authors,
 * books, chapters, app settings, quotes and quote categories. Callers get one shared instance from
 * getInstance. Each query or update first calls openConnection, so callers never open the database
 * themselves, and all methods share one cached SQLiteDatabase handle. Reads use SELECT * and take
 * columns by position, so each mapping depends on the table's column order. Writes use
 * ContentValues and change only bookmark, reading time, favorite flag, settings and quote rows.
 */
package quadetix.storiesbook.englishnovelbooks1.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemCategoryBook;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemCategoryQuote;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.model.ItemChapter;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.model.ItemChapterName;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;

import com.google.gson.Gson;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DBContext extends SQLiteAssetHelper {

    /**
     * Asset file name that the helper looks up in the app's assets; it is also the database's name
     * on the device.
     */
    private static final String DATABASE_NAME = "novelromance_book2.sqlite";
    /**
     * Version handed to the helper; the helper compares it with the installed database's version
     * to decide whether an upgrade is needed.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DBContext instance;
    /**
     * One handle shared by every method; openConnection sets it, and after closeConnection it is
     * reopened on demand.
     */
    private SQLiteDatabase database;

    /**
     * Private so that new objects are made only through getInstance; the null argument selects the
     * default cursor factory.
     */
    private DBContext(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Only the context given on the first call is used to build the helper; contexts passed on
     * later calls are ignored and the same object is returned.
     */
    public static DBContext getInstance(Context context) {
        if (instance == null)
            instance = new DBContext(context);
        return instance;
    }

    /**
     * Safe to call before every query: it does nothing while the handle is open, and after
     * closeConnection the isOpen check fails, so a fresh writable handle is fetched.
     */
    public void openConnection() {
        if (database == null || !database.isOpen())
            database = getWritableDatabase();
    }

    /**
     * Keeps the closed handle in the field rather than clearing it; openConnection relies on
     * isOpen to notice this and reopen.
     */
    public void closeConnection() {
        if (database != null)
            database.close();
    }

    /**
     * Maps each Category row with column 0 as id, column 1 as name and column 3 as order; column 2
     * is not read. There is no ORDER BY, so rows arrive in the table's own order.
     */
    public List<ItemCategoryBook> getAllCategoriesBook() {
        openConnection();
        List<ItemCategoryBook> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Category", null);
        // moveToFirst returns false on an empty result, so the loop is skipped and an empty list
        // is returned rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemCategoryBook cateBook = new ItemCategoryBook();
                cateBook.setCateId(cursor.getInt(0));
                cateBook.setCateName(cursor.getString(1));
                cateBook.setOrder(cursor.getInt(3));
                list.add(cateBook);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Returns column 1 of the matching Author row, or the literal "Unknown" when no row has that
     * id, for example an id that is not in the table.
     */
    public String getAuthorNameById(int authorId) {
        openConnection();
        Cursor cursor = database.rawQuery("SELECT * FROM Author WHERE Id = ?", new String[]{String.valueOf(authorId)});
        String name = "Unknown";
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {
            name = cursor.getString(1);
        }
        if (cursor != null) cursor.close();
        return name;
    }

    /**
     * Maps every Book row, sorted by Name, with columns 0 to 9 and 12 to 14 read by position;
     * columns 10 and 11 are skipped. The same mapping is copied into every other book query below,
     * so a change to the Book layout must be made in each copy.
     */
    public List<ItemBook> getAllBooks() {
        openConnection();
        List<ItemBook> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Book ORDER BY Name ASC", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemBook itemBook = new ItemBook();
                itemBook.setBookId(cursor.getInt(0));
                itemBook.setBookName(cursor.getString(1));
                itemBook.setAuthorId(cursor.getInt(2));
                itemBook.setIconName(cursor.getString(3));
                itemBook.setDescription(cursor.getString(4));
                itemBook.setTotalChapers(cursor.getInt(5));
                itemBook.setBookmark(cursor.getInt(6));
                // Flags are stored as integers and only the value 1 reads as true; any other
                // value, including 2, reads as false.
                itemBook.setStatus(cursor.getInt(7) == 1);
                itemBook.setCategoryId(cursor.getInt(8));
                itemBook.setViewDisplay(cursor.getString(9));
                itemBook.setReference(cursor.getString(12));
                itemBook.setLastTime(cursor.getLong(13));
                itemBook.setAddedToFavorite(cursor.getInt(14) == 1);
                list.add(itemBook);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    public List<ItemBook> getBooksByCategoryId(int cateId) {
        openConnection();
        List<ItemBook> list = new ArrayList<>();
        // The category id is bound as a parameter, and the results are sorted by Name like
        // getAllBooks.
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE CategoryId = ? ORDER BY Name ASC", new String[]{String.valueOf(cateId)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemBook itemBook = new ItemBook();
                itemBook.setBookId(cursor.getInt(0));
                itemBook.setBookName(cursor.getString(1));
                itemBook.setAuthorId(cursor.getInt(2));
                itemBook.setIconName(cursor.getString(3));
                itemBook.setDescription(cursor.getString(4));
                itemBook.setTotalChapers(cursor.getInt(5));
                itemBook.setBookmark(cursor.getInt(6));
                itemBook.setStatus(cursor.getInt(7) == 1);
                itemBook.setCategoryId(cursor.getInt(8));
                itemBook.setViewDisplay(cursor.getString(9));
                itemBook.setReference(cursor.getString(12));
                itemBook.setLastTime(cursor.getLong(13));
                itemBook.setAddedToFavorite(cursor.getInt(14) == 1);
                list.add(itemBook);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Returns null when no book has this id. Otherwise the first matching row is mapped the same
     * way as in getAllBooks.
     */
    public ItemBook getBookByBookId(int bookId) {
        openConnection();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE Id = ?", new String[]{String.valueOf(bookId)});
        ItemBook itemBook = null;
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {
            if (!cursor.isAfterLast()) {
                itemBook = new ItemBook();
                itemBook.setBookId(cursor.getInt(0));
                itemBook.setBookName(cursor.getString(1));
                itemBook.setAuthorId(cursor.getInt(2));
                itemBook.setIconName(cursor.getString(3));
                itemBook.setDescription(cursor.getString(4));
                itemBook.setTotalChapers(cursor.getInt(5));
                itemBook.setBookmark(cursor.getInt(6));
                itemBook.setStatus(cursor.getInt(7) == 1);
                itemBook.setCategoryId(cursor.getInt(8));
                itemBook.setViewDisplay(cursor.getString(9));
                itemBook.setReference(cursor.getString(12));
                itemBook.setLastTime(cursor.getLong(13));
                itemBook.setAddedToFavorite(cursor.getInt(14) == 1);
            }
        }
        if (cursor != null) cursor.close();
        return itemBook;
    }

    /**
     * Matches against the NameSearch column, not Name, with % added on both sides. So "war"
     * matches any NameSearch that contains "war", and an empty string becomes "%%", which matches
     * every non-null NameSearch. SQLite LIKE ignores case for ASCII letters by default. A % or _
     * inside searchName also acts as a wildcard.
     */
    public List<ItemBook> getBookBySearchName(String searchName) {
        openConnection();
        List<ItemBook> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE NameSearch LIKE ? ORDER BY Name ASC", new String[]{"%" + searchName + "%"});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemBook itemBook = new ItemBook();
                itemBook.setBookId(cursor.getInt(0));
                itemBook.setBookName(cursor.getString(1));
                itemBook.setAuthorId(cursor.getInt(2));
                itemBook.setIconName(cursor.getString(3));
                itemBook.setDescription(cursor.getString(4));
                itemBook.setTotalChapers(cursor.getInt(5));
                itemBook.setBookmark(cursor.getInt(6));
                itemBook.setStatus(cursor.getInt(7) == 1);
                itemBook.setCategoryId(cursor.getInt(8));
                itemBook.setViewDisplay(cursor.getString(9));
                itemBook.setReference(cursor.getString(12));
                itemBook.setLastTime(cursor.getLong(13));
                itemBook.setAddedToFavorite(cursor.getInt(14) == 1);
                list.add(itemBook);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Lists the author's other books by excluding bookId itself. For authorId 3 and bookId 10 the
     * SQL reads "... WHERE AuthorId = 3 AND Id != 10 ORDER BY Name ASC". Both values are ints
     * joined into the SQL text rather than bound.
     */
    public List<ItemBook> getBookByAuthorId(int authorId, int bookId) {
        openConnection();
        List<ItemBook> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE AuthorId = " + authorId + " AND Id != " + bookId + " ORDER BY Name ASC", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemBook itemBook = new ItemBook();
                itemBook.setBookId(cursor.getInt(0));
                itemBook.setBookName(cursor.getString(1));
                itemBook.setAuthorId(cursor.getInt(2));
                itemBook.setIconName(cursor.getString(3));
                itemBook.setDescription(cursor.getString(4));
                itemBook.setTotalChapers(cursor.getInt(5));
                itemBook.setBookmark(cursor.getInt(6));
                itemBook.setStatus(cursor.getInt(7) == 1);
                itemBook.setCategoryId(cursor.getInt(8));
                itemBook.setViewDisplay(cursor.getString(9));
                itemBook.setReference(cursor.getString(12));
                itemBook.setLastTime(cursor.getLong(13));
                itemBook.setAddedToFavorite(cursor.getInt(14) == 1);
                list.add(itemBook);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * A book appears here only after updateBook has stored a non-zero LastTime for it. The list
     * runs newest first because LastTime is sorted in descending order.
     */
    public List<ItemBook> getHistoryOfReading() {
        openConnection();
        List<ItemBook> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE LastTime != 0 ORDER BY LastTime DESC", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemBook itemBook = new ItemBook();
                itemBook.setBookId(cursor.getInt(0));
                itemBook.setBookName(cursor.getString(1));
                itemBook.setAuthorId(cursor.getInt(2));
                itemBook.setIconName(cursor.getString(3));
                itemBook.setDescription(cursor.getString(4));
                itemBook.setTotalChapers(cursor.getInt(5));
                itemBook.setBookmark(cursor.getInt(6));
                itemBook.setStatus(cursor.getInt(7) == 1);
                itemBook.setCategoryId(cursor.getInt(8));
                itemBook.setViewDisplay(cursor.getString(9));
                itemBook.setReference(cursor.getString(12));
                itemBook.setLastTime(cursor.getLong(13));
                itemBook.setAddedToFavorite(cursor.getInt(14) == 1);
                list.add(itemBook);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Selects books whose AddToFavorite column is not 0; updateBook writes it as 1 or 0. There is
     * no ORDER BY, so the order is the table's own.
     */
    public List<ItemBook> getBookFavorites() {
        openConnection();
        List<ItemBook> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE AddToFavorite != 0", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemBook itemBook = new ItemBook();
                itemBook.setBookId(cursor.getInt(0));
                itemBook.setBookName(cursor.getString(1));
                itemBook.setAuthorId(cursor.getInt(2));
                itemBook.setIconName(cursor.getString(3));
                itemBook.setDescription(cursor.getString(4));
                itemBook.setTotalChapers(cursor.getInt(5));
                itemBook.setBookmark(cursor.getInt(6));
                itemBook.setStatus(cursor.getInt(7) == 1);
                itemBook.setCategoryId(cursor.getInt(8));
                itemBook.setViewDisplay(cursor.getString(9));
                itemBook.setReference(cursor.getString(12));
                itemBook.setLastTime(cursor.getLong(13));
                itemBook.setAddedToFavorite(cursor.getInt(14) == 1);
                list.add(itemBook);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Builds one "- name" entry per book, in name order, each followed by a blank line. The result
     * stays "" when the table is empty.
     */
    public String getAllBooksName() {
        openConnection();
        String content = "";
        StringBuilder builder = new StringBuilder();
        Cursor cursor = database.rawQuery("SELECT * FROM Book ORDER BY Name ASC", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                builder.append("- ")
                        .append(cursor.getString(1))
                        .append("\n\n");
                cursor.moveToNext();
            }
            content = builder.toString();
        }
        if (cursor != null) cursor.close();
        return content;
    }

    /**
     * Writes only the bookmark, last reading time and favorite flag of the row whose Id matches;
     * every other field of the ItemBook is ignored. If no row matches, nothing changes and no
     * error is raised.
     */
    public void updateBook(ItemBook book) {
        openConnection();
        ContentValues values = new ContentValues();
        values.put("BookMark", book.getBookmark());
        values.put("LastTime", book.getLastTime());
        values.put("AddToFavorite", book.isAddedToFavorite() ? 1 : 0);
        database.update("Book", values, "Id = ?", new String[]{String.valueOf(book.getBookId())});
    }

    /**
     * Chapters are returned in the table's own order, since there is no ORDER BY; column 5 holds
     * each chapter's position for callers to sort by. Column 2 holds JSON with the title and page
     * range, column 4 the content, and columns 1 and 3 are not read.
     */
    public List<ItemChapter> getChaptersByBookId(int bookId) {
        openConnection();
        List<ItemChapter> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Chapter' WHERE BookId = ?", new String[]{String.valueOf(bookId)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemChapter chapter = new ItemChapter();
                chapter.setChapterId(cursor.getInt(0));
                chapter.setBookId(bookId);
                // A new Gson is made for each row. A null column makes fromJson return null, so
                // the title and page range stay unset; malformed JSON throws instead.
                ItemChapterName name = new Gson().fromJson(cursor.getString(2), ItemChapterName.class);
                if (name != null) {
                    chapter.setTitle(name.getTitle());
                    chapter.setPageRange(name.getPageRange());
                }
                chapter.setContent(cursor.getString(4));
                chapter.setPosition(cursor.getInt(5));
                list.add(chapter);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Reads only the first AppSetting row and returns null when the table is empty. Column 1 is
     * the theme flag, 3 the text size, 4 the book id, 5 the text font and 6 the quote font;
     * columns 0 and 2 are not read.
     */
    public ItemSetting getSetting() {
        openConnection();
        Cursor cursor = database.rawQuery("SELECT * FROM 'AppSetting'", null);
        ItemSetting setting = null;
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {
            if (!cursor.isAfterLast()) {
                setting = new ItemSetting();
                setting.setNightShiftMode(cursor.getInt(1) == 1);
                setting.setTextSize(cursor.getInt(3));
                setting.setBookId(cursor.getInt(4));
                setting.setTextFont(cursor.getInt(5));
                setting.setQuoteFont(cursor.getInt(6));
            }
        }
        if (cursor != null) cursor.close();
        return setting;
    }

    /**
     * The null where clause makes the update apply to every AppSetting row. When the table holds
     * one row, that is the same row getSetting reads back. The Theme column is the one read as
     * column 1 for night mode.
     */
    public void updateSetting(ItemSetting setting) {
        openConnection();
        ContentValues values = new ContentValues();
        values.put("Theme", setting.isNightShiftMode() ? 1 : 0);
        values.put("TextSize", setting.getTextSize());
        values.put("BookId", setting.getBookId());
        values.put("TextFont", setting.getTextFont());
        values.put("QuoteFont", setting.getQuoteFont());
        database.update("AppSetting", values, null, null);
    }

    /**
     * Stores the quote with category_id 0, which marks it as added by the user:
     * getQuotesByCategoryId(0) returns such quotes, and getRandomQuote excludes them. insert
     * returns -1 rather than throwing when the row is rejected, and that result is not used here.
     */
    public void addNewQuote(QuoteModel quote) {
        openConnection();
        ContentValues values = new ContentValues();
        values.put("_id", quote.getId());
        values.put("category_id", 0);
        values.put("quote", quote.getQuote());
        values.put("author", quote.getAuthor());
        values.put("liked", quote.isLiked() ? 1 : 0);
        database.insert("Quotes", null, values);
    }

    /**
     * Returns every quote, both the bundled ones and those added with category 0, in the table's
     * order.
     */
    public List<QuoteModel> getAllQuotes() {
        openConnection();
        List<QuoteModel> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Quotes'", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                QuoteModel quote = new QuoteModel();
                quote.setId(cursor.getLong(0));
                quote.setCateId(cursor.getInt(1));
                quote.setQuote(cursor.getString(2));
                quote.setAuthor(cursor.getString(3));
                quote.setLiked(cursor.getInt(4) == 1);
                list.add(quote);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    public List<ItemCategoryQuote> getAllCategoryQuotes() {
        openConnection();
        List<ItemCategoryQuote> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'QuoteCategory'", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemCategoryQuote item = new ItemCategoryQuote();
                item.setId(cursor.getInt(0));
                item.setName(cursor.getString(1));
                list.add(item);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * Passing 0 returns exactly the quotes stored by addNewQuote.
     */
    public List<QuoteModel> getQuotesByCategoryId(int cateId) {
        openConnection();
        List<QuoteModel> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Quotes' WHERE category_id = ?", new String[]{String.valueOf(cateId)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                QuoteModel quote = new QuoteModel();
                quote.setId(cursor.getLong(0));
                quote.setCateId(cursor.getInt(1));
                quote.setQuote(cursor.getString(2));
                quote.setAuthor(cursor.getString(3));
                quote.setLiked(cursor.getInt(4) == 1);
                list.add(quote);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * The argument is compared with the stored liked column, which updateQuote writes as 1 or 0;
     * pass 1 for liked quotes and 0 for the rest.
     */
    public List<QuoteModel> getQuotesLiked(int liked) {
        openConnection();
        List<QuoteModel> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Quotes' WHERE liked = ?", new String[]{String.valueOf(liked)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                QuoteModel quote = new QuoteModel();
                quote.setId(cursor.getLong(0));
                quote.setCateId(cursor.getInt(1));
                quote.setQuote(cursor.getString(2));
                quote.setAuthor(cursor.getString(3));
                quote.setLiked(cursor.getInt(4) == 1);
                list.add(quote);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * SQLite's RANDOM() shuffles the non-user quotes and LIMIT 1 keeps one. The method returns
     * null when every quote has category 0 or the table is empty.
     */
    public QuoteModel getRandomQuote() {
        openConnection();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Quotes' WHERE category_id != 0 ORDER BY RANDOM() LIMIT 1", null);
        QuoteModel quoteModel = null;
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {
            quoteModel = new QuoteModel();
            if (!cursor.isAfterLast()) {
                quoteModel.setId(cursor.getLong(0));
                quoteModel.setCateId(cursor.getInt(1));
                quoteModel.setQuote(cursor.getString(2));
                quoteModel.setAuthor(cursor.getString(3));
                quoteModel.setLiked(cursor.getInt(4) == 1);
            }
        }
        if (cursor != null) cursor.close();
        return quoteModel;
    }

    /**
     * Changes only the liked column of the row whose _id matches; the quote text, author and
     * category are left as stored.
     */
    public void updateQuote(QuoteModel quote) {
        openConnection();
        ContentValues values = new ContentValues();
        values.put("liked", quote.isLiked() ? 1 : 0);
        database.update("Quotes", values, "_id = ?", new String[]{String.valueOf(quote.getId())});
    }

    /**
     * Returns the number of rows removed, which is 0 when no quote has that _id.
     */
    public int deleteQuoteById(long quoteId) {
        openConnection();
        return database.delete("Quotes", "_id = ?", new String[]{String.valueOf(quoteId)});
    }
}
