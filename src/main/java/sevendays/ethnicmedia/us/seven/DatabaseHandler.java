/*
 * Keeps a local SQLite store of news items, categories and ads, and offers insert-if-absent
 * writers plus readers that return either id lists or a single row as a map. Each public method
 * opens its own handle through the helper and closes it before returning, so no connection is
 * shared between calls. Readers pick columns by position, so the column order set in onCreate is
 * part of their contract. Callers can list ids newest first and then load each row with the detail
 * readers.
 */
package sevendays.ethnicmedia.us.seven;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import sevendays.ethnicmedia.us.seven.container.NewsContainer;

public class DatabaseHandler extends SQLiteOpenHelper {
 
	// Database Version
    private static final int DATABASE_VERSION = 9;
 
    // Database Name
    private static final String DATABASE_NAME = "7days";
 
    // Table names
 
    private static final String TABLE_NEWS = "news";
    private static final String TABLE_CATEGORY = "category";
    private static final String TABLE_ADVERTISE = "advertise";
    private static final String TABLE_SETTINGS = "settings";
    
    
    // Shared column names
    private static final String KEY_ID = "id";
    
    // News Columns
    private static final String KEY_NEWS_ID ="news_id";
    private static final String KEY_AUTHOR_ID ="author_id";
    /**
     * The news table stores this column as TEXT holding a comma-separated list of ids, while the
     * category table stores it as INTEGER.
     */
    private static final String KEY_CATEGORY_ID  ="category_id";
    private static final String KEY_CONTENT  ="content";
    
    
 
    /**
     * Passing null as the factory uses the default cursor; the file is only opened on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Readers use positional indexes: 0 is the local id, 1 news_id, 2 author_id, 3
        // category_id, 4 content. Adding a column before content would shift every getString index
        // below.
        String CREATE_TABLE_NEWS = "CREATE TABLE " + TABLE_NEWS + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
        		+ KEY_NEWS_ID + " INTEGER," 
                + KEY_AUTHOR_ID + " INTEGER,"
                + KEY_CATEGORY_ID + " TEXT,"
        		+ KEY_CONTENT + " TEXT" + ")";
        db.execSQL(CREATE_TABLE_NEWS);
        
        String CREATE_TABLE_CATEGORY = "CREATE TABLE " + TABLE_CATEGORY + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
        		+ KEY_CATEGORY_ID + " INTEGER," 
                + "category_name TEXT,"
                + "category_parent TEXT" + ")";
        db.execSQL(CREATE_TABLE_CATEGORY);
        
        // ad_date is TEXT, so getIdAdsByCat sorts it as a string: "9" sorts above "10".
        String CREATE_TABLE_ADS = "CREATE TABLE " + TABLE_ADVERTISE + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
        		+ "ad_id INTEGER," 
                + "ad_cat TEXT,"
                + "ad_date TEXT,"
                + "ad_content TEXT" + ")";
        db.execSQL(CREATE_TABLE_ADS);
        
    
        
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        // The version numbers are not checked, so any version change rebuilds all three tables
        // from scratch.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADVERTISE);
        
        
        // Create tables again
        onCreate(db);
    }
    
    
    


	/**
     * insert category to database if it is not stored yet
     * */
    public void InsertCat( int id, String name, String parent){
        SQLiteDatabase db = this.getWritableDatabase();

        // Looks for an existing row with this category id; repeated calls with the same id leave a
        // single row.
        String selectQuery = "SELECT  * FROM category WHERE category_id = '" + id +"'";
       
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false only when the query produced no rows, which is the sole case
        // that inserts.
        if(!cursor.moveToFirst()) {
	        ContentValues values = new ContentValues();
	        values.put(KEY_CATEGORY_ID, id);
	        values.put("category_name", name);
	        values.put("category_parent", parent);
	
	        // Inserting Row
	        db.insert("category", null, values);    	
        }
        cursor.close();
    	
    	
        db.close(); // Closing database connection
    }

	/**
     * insert news to database if it is not stored yet
     * */
    public void InsertNews( NewsContainer news ){
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM news WHERE news_id = '" + news.getID() +"' ORDER BY news_id DESC";
       
        Cursor cursor = db.rawQuery(selectQuery, null);
        
        // An existing row is left untouched, so changed content for a known news_id is not
        // written.
        if(!cursor.moveToFirst()) {
	        ContentValues values = new ContentValues();
	        values.put(KEY_NEWS_ID, news.getID());
	        values.put(KEY_CATEGORY_ID,  news.getCategoryID());
	        values.put(KEY_AUTHOR_ID, news.getAuthor());
	        values.put(KEY_CONTENT, news.getContent());
	
	        // Inserting Row
	        db.insert("news", null, values);       
        }
        cursor.close();
        db.close(); // Closing database connection
    }

	/**
     * insert ad to database if it is not stored yet
     * */
    public void InsertAd( int id, String cat,String date, String content){
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM advertise WHERE ad_id = '" + id + "' ORDER BY id DESC";
        Log.d("INSERT AD",selectQuery);
        
        Cursor cursor = db.rawQuery(selectQuery, null);
        
        // Only an unseen ad_id is inserted; a known id keeps its first category, date and content.
        if(!cursor.moveToFirst()) {
	        ContentValues values = new ContentValues();
	        values.put("ad_id", id);
	        values.put("ad_cat",  cat);
	        values.put("ad_date", date);
	        values.put("ad_content", content);
	
	        // Inserting Row
	        db.insert("advertise", null, values);       
        }
        cursor.close();
        
        db.close(); // Closing database connection
    }

	/**
     * Get News details
     * */
    public HashMap<String, String> getNewsDetails(String news_id){
        HashMap<String,String> news = new HashMap<String,String>();
        String selectQuery = "SELECT  * FROM " + TABLE_NEWS + " WHERE news_id = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(news_id) });
        cursor.moveToFirst();
        
        // With no match the map is returned empty rather than null, so callers should test
        // isEmpty.
        if(cursor.getCount() > 0){
        	news.put("news_id", cursor.getString(1));
        	news.put("author_id", cursor.getString(2));
        	// The category value is stored under the key "category_", not "category_id".
        	news.put("category_", cursor.getString(3));
        	news.put("content", cursor.getString(4));
        }
        cursor.close();
        db.close();
        // return news
        return news;
    }

	/**
     * Get single ad details
     * */
    public HashMap<String, String> getAdsDetails(String ad_id){
        HashMap<String,String> ad = new HashMap<String,String>();
        String selectQuery = "SELECT  * FROM advertise WHERE ad_id = ?";
        Log.d("SELECT AD DETAILS",selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(ad_id) });
        cursor.moveToFirst();
        
        // Only the first matching row is read if several share the ad_id.
        if(cursor.getCount() > 0){
        	ad.put("ad_id", cursor.getString(1));
        	ad.put("ad_cat", cursor.getString(2));
        	ad.put("ad_date", cursor.getString(3));
        	ad.put("ad_content", cursor.getString(4));
        
        }
        cursor.close();
        db.close();
        // return ad
        return ad;
    }

	/**
     * Get  ids of news
     * */
    public ArrayList<String> getIdNews(){
     
    	ArrayList<String> news = new ArrayList<String>(); 
        // Only column 1 (news_id) is read; descending order puts the highest news_id first.
        String selectQuery = "SELECT  * FROM " + TABLE_NEWS + " ORDER BY news_id DESC";

        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        
        
        if (cursor.moveToFirst())
        {
            do{
             // getString returns the text form of the INTEGER column, e.g. 42 becomes "42".
             news.add(cursor.getString(1));
            }
            while(cursor.moveToNext());
        }
        // return news
        db.close();
        cursor.close();
        return news;
    }

	/**
     * Get  ids of news in one category
     * */
    public ArrayList<String> getIdNewsByCat(String cat){
     
    	ArrayList<String> news = new ArrayList<String>();   
        // category_id holds a comma separated list of category ids
        String selectQuery = "SELECT  * FROM " + TABLE_NEWS + " WHERE (','|| category_id || ',') LIKE ? ORDER BY news_id DESC ";
        
        SQLiteDatabase db = this.getWritableDatabase();
        // Example: stored "3,12" becomes ",3,12,"; cat "12" gives "%,12,%" and matches, while cat
        // "1" gives "%,1,%" and does not.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ "%," + cat + ",%" });

        
        if (cursor.moveToFirst()) {
            do{
                news.add(cursor.getString(1));
            }
            while(cursor.moveToNext());
        }
        // return news
        db.close();
        cursor.close();
        return news;
    }

	/**
     * Get  ids of news in one category by one author
     * */
    public ArrayList<String> getIdNewsByCatAuthor(String cat, String author){
     
    	ArrayList<String> news = new ArrayList<String>();   
        // Same whole-token category match as getIdNewsByCat, further limited to rows whose
        // author_id equals the given author.
        String selectQuery = "SELECT  * FROM " + TABLE_NEWS + " WHERE (','|| category_id || ',') LIKE ? AND author_id = ? ORDER BY news_id DESC ";
       
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ "%," + cat + ",%", String.valueOf(author) });

        
        if (cursor.moveToFirst()) {
            do{
                news.add(cursor.getString(1));
            }
            while(cursor.moveToNext());
        }
        // return news
        db.close();
        cursor.close();
        return news;
    }

	/**
     * Get  ids of all ads for one cat
     * */
    public ArrayList<String> getIdAdsByCat(String cat){
     
    	ArrayList<String> ads = new ArrayList<String>();   
        String selectQuery = "SELECT  * FROM " + TABLE_ADVERTISE + " WHERE ad_cat = ? ORDER BY ad_date DESC ";
        Log.d("SELECT ADS BY CAT", selectQuery);
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(cat) });
        
        if (cursor.moveToFirst()) {
            do{
            	// Column 1 is ad_id, so the list holds ad ids ordered by ad_date descending.
            	ads.add(cursor.getString(1));
            }
            while(cursor.moveToNext());
        }
        // return ads
        db.close();
        cursor.close();
        return ads;
    }

	/**
     * Delete rows where the given column has the given value
     * */
     public void deleteRow(String table,String col, String value){
 
 		SQLiteDatabase db = this.getReadableDatabase() ;
 		
 		
 		// The value is placed into the WHERE text as is, so numbers work directly and text must
 		// arrive already quoted; ("news","news_id","42") deletes rows with news_id=42.
 		db.delete(table, col + "="+ value, null);
 		db.close();
     
     }
     
	/**
     * Get row count of a table
     * */
	 public int getRowCount(String table) {
	    String countQuery = "SELECT  * FROM " + table;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	    // Counts rows by running a full select and taking the cursor's size.
	    int rowCount = cursor.getCount();
	    db.close();
	    cursor.close();
	    return rowCount;
	}
	 
    /**
     * Delete all rows of a table
     * */
    public void resetTables(String table){
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(table, null, null);
        db.close();
    }
}
