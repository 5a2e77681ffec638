// The seed data set, loaded into an empty database at start: users, categories, albums, a system
// message to everyone, wallpapers (each with its uploader's feed), live wallpapers, daily picks,
// and some follows, comments, raises and favourites. Later changes by the app stay in the database.
'use strict';
const crypto = require('crypto');
const Parse = require('parse/node');
const R = require('./render');
const M = { useMasterKey: true };

const USERS = [
  ['Mia', 1, 'US', 'e57373'], ['Leo', 0, 'GB', '64b5f6'], ['Yuki', 1, 'JP', 'f06292'], ['Chen', 0, 'CN', '4db6ac'],
  ['Ana', 1, 'BR', 'ffb74d'], ['Omar', 0, 'EG', '9575cd'], ['Lena', 1, 'DE', 'aed581'], ['Ravi', 0, 'IN', 'a1887f'],
];
const CATEGORIES = [
  ['Nature', '388e3c', true], ['City', '455a64', false], ['Abstract', '7b1fa2', false], ['Animals', 'f57c00', false], ['Space', '1a237e', true],
];
const ALBUMS = [
  ['Calm blues', 'Quiet blue tones for the home screen', '1565c0'],
  ['Warm evenings', 'Orange and red hues', 'e64a19'],
  ['Forest walk', 'Greens from the woods', '2e7d32'],
  ['Night sky', 'Deep colours of the night', '283593'],
];
const WORDS = ['Morning', 'Silent', 'Bright', 'Deep', 'Soft', 'Golden', 'Misty', 'Wild'];
const THINGS = { Nature: 'hills', City: 'streets', Abstract: 'shapes', Animals: 'friends', Space: 'stars' };
const LWPS = [
  ['Bokeh rain', 'Soft coloured lights drifting down', 'ef5350', 5],
  ['Starfield', 'Slow flight through the stars', '303f9f', 4],
  ['Ocean waves', 'Gentle waves on a blue sea', '0288d1', 4],
  ['Falling leaves', 'Autumn leaves in the wind', 'f9a825', 3],
  ['Aurora', 'Green lights over the snow', '00897b', 5],
  ['Fireflies', 'Little lights at dusk', '6d4c41', 3],
];
const COMMENTS = ['Beautiful!', 'Love these colours', 'Using it now', 'So calm', 'Great pick', 'Nice one'];

function hue(i) {
  // A spread of distinct colours, one per wallpaper.
  const h = (i * 47) % 360, s = 0.55, l = 0.5;
  const f = (n) => {
    const k = (n + h / 30) % 12;
    const c = l - s * Math.min(l, 1 - l) * Math.max(-1, Math.min(k - 3, 9 - k, 1));
    return Math.round(c * 255).toString(16).padStart(2, '0');
  };
  return f(0) + f(8) + f(4);
}

function ymd(d) {
  return d.getUTCFullYear() + String(d.getUTCMonth() + 1).padStart(2, '0') + String(d.getUTCDate()).padStart(2, '0');
}

async function saveAs(obj, user) {
  // Rows the app saves get their owner from the session; seed rows are saved with the master key
  // and name their owner themselves.
  if (user) obj.set('user', user);
  return obj.save(null, M);
}

async function seedIfEmpty() {
  const done = await new Parse.Query(Parse.User).exists('seedKey').count(M);
  if (done > 0) return false;

  const users = [];
  for (let i = 0; i < USERS.length; i++) {
    const [name, sex, country, color] = USERS[i];
    const u = new Parse.User();
    u.set({ username: 'seed_' + name.toLowerCase(), password: crypto.randomBytes(16).toString('hex'), name, sex, country, color, seedKey: 'user' + i, points: 10 * (i + 1), fans: 0, follows: 0, pubFeeds: 0, newFans: 0, newCommentsOfFeed: 0, newRaisesOfFeed: 0, newSystemMsg: 0, recommendFriends: 0, isPrivate: false });
    users.push(await u.save(null, M));
  }

  const cats = [];
  for (let i = 0; i < CATEGORIES.length; i++) {
    const [name, color, isNew] = CATEGORIES[i];
    cats.push(await new Parse.Object('Category').save({ name, color, isNew, isColor: false, sort: i + 1 }, M));
  }
  const albums = [];
  for (let i = 0; i < ALBUMS.length; i++) {
    const [title, descript, color] = ALBUMS[i];
    albums.push(await new Parse.Object('Album').save({ title, descript, color, sort: i + 1, cover: R.img(color, 720, 405), smallImg: R.img(color, 240, 135) }, M));
  }
  // A system message to everyone (no 'to'): what signed-out users find under Messages.
  await new Parse.Object('SystemMsg').save({ title: 'New albums', content: 'Four new albums are in: have a look.', action: 'android.intent.action.VIEW', uri: R.CONTENT + '/page/album/' + albums[0].id + '.html' }, M);

  const wps = [];
  const feeds = [];
  for (let i = 0; i < 40; i++) {
    const cat = cats[i % cats.length];
    const user = users[(i * 3) % users.length];
    const title = WORDS[i % WORDS.length] + ' ' + THINGS[cat.get('name')] + ' ' + (i + 1);
    const wp = new Parse.Object('Wallpaper');
    wp.set({ title, color: hue(i), category: cat, albumIds: [albums[i % albums.length].id], download: (i * 37) % 97, favorite: 0, share: 0, raises: 0 });
    await saveAs(wp, user);
    wps.push(wp);
    const feed = new Parse.Object('Feed');
    feed.set({ wallpaper: wp, content: title, raises: 0, comments: 0, status: 0 });
    const acl = new Parse.ACL(user);
    acl.setPublicReadAccess(true);
    feed.setACL(acl);
    await saveAs(feed, user);
    feeds.push(feed);
    user.increment('pubFeeds');
    await user.save(null, M);
  }

  for (let i = 0; i < LWPS.length; i++) {
    const [title, descript, color, star] = LWPS[i];
    await saveAs(new Parse.Object('Lwp').set({ title, descript, color, star, download: 120 - i * 17, favorite: 30 - i * 4 }), users[i % users.length]);
  }

  const today = new Date();
  for (let d = 0; d < 10; d++) {
    const day = new Date(today.getTime() - d * 86400000);
    const ids = [0, 1, 2].map((k) => wps[(d * 3 + k) % wps.length].id);
    await new Parse.Object('Daily').save({ day: ymd(day), title: 'Picks of ' + ymd(day), wallpaperIds: ids }, M);
  }

  // Social rows go through the triggers, which keep the counters.
  for (let i = 0; i < users.length; i++) {
    for (const k of [1, 2, 3]) {
      await saveAs(new Parse.Object('Follow').set('follow', users[(i + k) % users.length]), users[i]);
    }
  }
  for (let i = 0; i < feeds.length; i += 2) {
    const owner = feeds[i].get('user');
    for (let k = 1; k <= (i % 5); k++) {
      const u = users[(users.indexOf(owner) + k) % users.length];
      await saveAs(new Parse.Object('RaiseFeed').set({ feed: feeds[i], wallpaper: wps[i] }), u);
      if (k <= 2) await saveAs(new Parse.Object('FeedComment').set({ feed: feeds[i], wallpaper: wps[i], content: COMMENTS[(i + k) % COMMENTS.length] }), u);
    }
  }
  for (let i = 0; i < users.length; i++) {
    for (let k = 0; k < 4; k++) {
      await saveAs(new Parse.Object('Favorite').set('wallpaper', wps[(i * 5 + k * 3) % wps.length]), users[i]);
    }
  }
  // Seed accounts start with nothing unread.
  for (const u of users) {
    await u.fetch(M);
    u.set({ newFans: 0, newCommentsOfFeed: 0, newRaisesOfFeed: 0, newSystemMsg: 0 });
    await u.save(null, M);
  }
  return true;
}

// Users made while new users were private get public read, like those made now.
async function publicProfiles() {
  for (const u of await new Parse.Query(Parse.User).limit(10000).find(M)) {
    const acl = u.getACL();
    if (acl && !acl.getPublicReadAccess()) {
      acl.setPublicReadAccess(true);
      u.setACL(acl);
      await u.save(null, M);
    }
  }
}

module.exports = { seedIfEmpty, publicProfiles };
