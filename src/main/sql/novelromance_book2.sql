-- The app's database, built into assets/databases/novelromance_book2.sqlite by build-resources.sh.
-- DBContext reads the columns by position, so the column order of each table must stay as it is.
-- The content is plain sample text written for this project.
PRAGMA user_version = 1;

CREATE TABLE Category (Id INTEGER PRIMARY KEY, Name TEXT, Icon TEXT, Position INTEGER);
INSERT INTO Category VALUES (3, 'All books', '', 0);
INSERT INTO Category VALUES (1, 'Romance', '', 1);
INSERT INTO Category VALUES (2, 'Classics', '', 2);
INSERT INTO Category VALUES (4, 'Adventure', '', 3);

CREATE TABLE Author (Id INTEGER PRIMARY KEY, Name TEXT);
INSERT INTO Author VALUES (1, 'Ada Merriweather');
INSERT INTO Author VALUES (2, 'Tomas Reed');
INSERT INTO Author VALUES (3, 'Lena Ford');

CREATE TABLE Book (Id INTEGER PRIMARY KEY, Name TEXT, AuthorId INTEGER, Icon TEXT, Description TEXT,
    TotalChapter INTEGER, BookMark INTEGER DEFAULT 0, Status INTEGER, CategoryId INTEGER,
    ViewDisplay TEXT, NameSearch TEXT, Tags TEXT, Reference TEXT, LastTime INTEGER DEFAULT 0,
    AddToFavorite INTEGER DEFAULT 0);
INSERT INTO Book VALUES (1, 'A Letter in Autumn', 1, 'book1.jpg',
    'A young teacher finds a letter hidden in a library book and sets out to find who wrote it.',
    3, 0, 1, 1, '1,204 views', 'a letter in autumn', 'letter', 'Sample text, 2026', 0, 0);
INSERT INTO Book VALUES (2, 'The Quiet Harbour', 1, 'book2.jpg',
    'Two families share a small harbour town and one long winter.',
    2, 0, 1, 2, '860 views', 'the quiet harbour', 'sea', 'Sample text, 2026', 0, 0);
INSERT INTO Book VALUES (3, 'Summer at Willow Farm', 1, 'book3.jpg',
    'A city girl spends a summer on her grandmother''s farm and learns to stay.',
    2, 0, 0, 1, '2,031 views', 'summer at willow farm', 'farm', 'Sample text, 2026', 0, 0);
INSERT INTO Book VALUES (4, 'North Road', 2, 'book4.jpg',
    'A mapmaker walks the old north road to prove that the last village still stands.',
    3, 0, 1, 4, '512 views', 'north road', 'journey', 'Sample text, 2026', 0, 0);
INSERT INTO Book VALUES (5, 'The Glass Garden', 3, 'book5.jpg',
    'An old gardener keeps a greenhouse of rare flowers and one secret.',
    2, 0, 1, 2, '745 views', 'the glass garden', 'garden', 'Sample text, 2026', 0, 0);

CREATE TABLE Chapter (Id INTEGER PRIMARY KEY, BookId INTEGER, Name TEXT, Title TEXT, Content TEXT,
    Position INTEGER);
INSERT INTO Chapter VALUES (1, 1, '{"title": "Chapter 1", "name": "1-4"}', 'Chapter 1',
    '<html><head><title>Chapter 1</title></head><body><p>The letter fell out of the book when Clara opened it.</p><p>It had no name on it, only a date.</p></body></html>', 0);
INSERT INTO Chapter VALUES (2, 1, '{"title": "Chapter 2", "name": "5-9"}', 'Chapter 2',
    '<html><head><title>Chapter 2</title></head><body><p>The librarian remembered the handwriting.</p></body></html>', 1);
INSERT INTO Chapter VALUES (3, 1, '{"title": "Chapter 3", "name": ""}', 'Chapter 3',
    '<html><head><title>Chapter 3</title></head><body><p>On the last day of autumn Clara knocked on the blue door.</p></body></html>', 2);
INSERT INTO Chapter VALUES (4, 2, '{"title": "Chapter 1", "name": "1-6"}', 'Chapter 1',
    '<html><body><p>The boats came in early that year.</p></body></html>', 0);
INSERT INTO Chapter VALUES (5, 2, '{"title": "Chapter 2", "name": "7-12"}', 'Chapter 2',
    '<html><body><p>Snow closed the road and the town waited together.</p></body></html>', 1);
INSERT INTO Chapter VALUES (6, 3, '{"title": "Chapter 1", "name": "1-5"}', 'Chapter 1',
    '<html><body><p>The bus left her at a gate with no fence around it.</p></body></html>', 0);
INSERT INTO Chapter VALUES (7, 3, '{"title": "Chapter 2", "name": "6-10"}', 'Chapter 2',
    '<html><body><p>By August she knew every hen by name.</p></body></html>', 1);
INSERT INTO Chapter VALUES (8, 4, '{"title": "Chapter 1", "name": "1-3"}', 'Chapter 1',
    '<html><body><p>Every map ended at the river, so Jonas began there.</p></body></html>', 0);
INSERT INTO Chapter VALUES (9, 4, '{"title": "Chapter 2", "name": "4-8"}', 'Chapter 2',
    '<html><body><p>The road grew narrow and the stones grew old.</p></body></html>', 1);
INSERT INTO Chapter VALUES (10, 4, '{"title": "Chapter 3", "name": "9-12"}', 'Chapter 3',
    '<html><body><p>Smoke rose from a chimney beyond the hill.</p></body></html>', 2);
INSERT INTO Chapter VALUES (11, 5, '{"title": "Chapter 1", "name": "1-4"}', 'Chapter 1',
    '<html><body><p>Mr Hale opened the greenhouse at six, as always.</p></body></html>', 0);
INSERT INTO Chapter VALUES (12, 5, '{"title": "Chapter 2", "name": "5-8"}', 'Chapter 2',
    '<html><body><p>One flower had bloomed that nobody had planted.</p></body></html>', 1);

CREATE TABLE AppSetting (Id INTEGER PRIMARY KEY, Theme INTEGER, Language TEXT, TextSize INTEGER,
    BookId INTEGER, TextFont INTEGER, QuoteFont INTEGER);
INSERT INTO AppSetting VALUES (1, 0, 'en', 16, 0, 0, 0);

CREATE TABLE QuoteCategory (Id INTEGER PRIMARY KEY, Name TEXT);
INSERT INTO QuoteCategory VALUES (1, 'Love');
INSERT INTO QuoteCategory VALUES (2, 'Life');

CREATE TABLE Quotes (_id INTEGER PRIMARY KEY, category_id INTEGER, quote TEXT, author TEXT,
    liked INTEGER DEFAULT 0);
INSERT INTO Quotes VALUES (1, 1, 'A kind word is a letter that never gets lost.', 'Ada Merriweather', 0);
INSERT INTO Quotes VALUES (2, 1, 'We keep the people we love the way a harbour keeps its boats.', 'Ada Merriweather', 0);
INSERT INTO Quotes VALUES (3, 1, 'Some doors open only from the inside.', 'Lena Ford', 0);
INSERT INTO Quotes VALUES (4, 2, 'Every road is old to someone and new to someone else.', 'Tomas Reed', 0);
INSERT INTO Quotes VALUES (5, 2, 'A garden is patience you can see.', 'Lena Ford', 0);
INSERT INTO Quotes VALUES (6, 2, 'Begin where the map ends.', 'Tomas Reed', 0);
