CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT, name_category TEXT, image TEXT, text_categories TEXT);
INSERT INTO category (name_category, image, text_categories) VALUES ('Talking together', 'image/talk.jpg', 'Say what you like and listen to what your partner likes.');
INSERT INTO category (name_category, image, text_categories) VALUES ('Trust', '', 'Take your time, agree on limits and respect them.');
