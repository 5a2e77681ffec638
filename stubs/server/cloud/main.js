// Cloud code of the stand-in backend: the cloud functions the app calls through
// ParseCloud.callFunctionInBackground (names and params from the callers), and triggers that keep
// the counters and owners of the rows the app saves (Feed, FeedComment, RaiseFeed, Favorite,
// Follow, Report, Feedback, Wallpaper, _User). List functions answer a JSON array of plain objects
// whose keys are the app models' public fields, 20 per page, page 1 when "page" is absent.
'use strict';
const crypto = require('crypto');
const R = require('../lib/render');

const PAGE = 20;
const M = R.M;
const User = (id) => Parse.User.createWithoutData(id);
const Ptr = (cls, id) => Parse.Object.extend(cls).createWithoutData(id);

function ctxOf(req) {
  const p = req.params || {};
  return { width: R.clampSize(p.width, 1080), height: R.clampSize(p.height, 1920), latitude: p.latitude, longitude: p.longitude, page: R.pageOf(p.page) };
}

function needUser(req) {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'login required');
  return req.user;
}

/** The user a list is about: params.userid, else the caller. */
function subjectId(req) {
  const id = req.params.userid || (req.user && req.user.id);
  if (!id) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'userid required');
  return id;
}

function feedQuery() {
  return new Parse.Query('Feed').include('user').include('wallpaper').include('wallpaper.user');
}

async function feedList(req, query) {
  const ctx = ctxOf(req);
  const st = await R.viewerState(req.user);
  const rows = await R.paged(query, ctx.page, PAGE).find(M);
  const out = [];
  for (const f of rows) out.push(await R.feedJson(f, ctx, st));
  return out;
}

async function feedsOfFollowed(userId) {
  const follows = await R.all(new Parse.Query('Follow').equalTo('user', User(userId)).select('follow'));
  return follows.map((f) => f.get('follow')).filter(Boolean);
}

async function resetCounter(user, key, req) {
  if (user && !req.params.page && (user.get(key) || 0) !== 0) {
    user.set(key, 0);
    await user.save(null, M);
  }
}

function escapeRegex(s) {
  return String(s || '').replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
}

// ---- feed streams -------------------------------------------------------------------------------

Parse.Cloud.define('hotFeedList', (req) =>
  feedList(req, feedQuery().equalTo('status', 0).descending('raises').addDescending('comments').addDescending('createdAt')));

Parse.Cloud.define('followFeedList', async (req) => {
  const id = subjectId(req);
  const users = (await feedsOfFollowed(id)).concat([User(id)]);
  return feedList(req, feedQuery().containedIn('user', users).descending('createdAt'));
});

Parse.Cloud.define('feedListOfUser', (req) =>
  feedList(req, feedQuery().equalTo('user', User(subjectId(req))).descending('createdAt')));

Parse.Cloud.define('privateFeedList', (req) =>
  feedList(req, feedQuery().equalTo('user', needUser(req)).descending('createdAt')));

Parse.Cloud.define('fetchFeedsByWids', async (req) => {
  const wids = Array.isArray(req.params.wids) ? req.params.wids : [];
  const ctx = ctxOf(req);
  const st = await R.viewerState(req.user);
  const rows = await feedQuery().containedIn('wallpaper', wids.map((w) => Ptr('Wallpaper', w))).descending('createdAt').limit(1000).find(M);
  const seen = new Set();
  const out = [];
  for (const f of rows) {
    const wid = f.get('wallpaper') && f.get('wallpaper').id;
    if (seen.has(wid)) continue;
    seen.add(wid);
    out.push(await R.feedJson(f, ctx, st));
  }
  return out;
});

Parse.Cloud.define('fetchFeedInfo', async (req) => {
  const q = feedQuery();
  if (req.params.feedid) q.equalTo('objectId', req.params.feedid);
  else if (req.params.wid) q.equalTo('wallpaper', Ptr('Wallpaper', req.params.wid)).ascending('createdAt');
  else throw new Parse.Error(Parse.Error.INVALID_QUERY, 'feedid or wid required');
  const f = await q.first(M);
  if (!f) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'no such feed');
  return R.feedJson(f, ctxOf(req), await R.viewerState(req.user));
});

// ---- comments and raises of a feed or a wallpaper -----------------------------------------------

function commentJson(c, st) {
  return { objectId: c.id, createdAt: R.iso(c.createdAt), user: R.userJson(c.get('user'), st), type: 0, sectionPosition: 0, listPosition: 0, content: c.get('content') || '', isPraise: false, raises: 0 };
}

async function commentList(req, key, cls, id) {
  if (!id) throw new Parse.Error(Parse.Error.INVALID_QUERY, key + ' required');
  const st = await R.viewerState(req.user);
  const q = new Parse.Query('FeedComment').equalTo(key, Ptr(cls, id)).include('user').descending('createdAt');
  return (await R.paged(q, ctxOf(req).page, PAGE).find(M)).map((c) => commentJson(c, st));
}

Parse.Cloud.define('wpCommentList', (req) => commentList(req, 'wallpaper', 'Wallpaper', req.params.wid));
Parse.Cloud.define('feedCommentList', (req) => commentList(req, 'feed', 'Feed', req.params.feedid));

async function raiseList(req, key, cls, id) {
  if (!id) throw new Parse.Error(Parse.Error.INVALID_QUERY, key + ' required');
  const st = await R.viewerState(req.user);
  const q = new Parse.Query('RaiseFeed').equalTo(key, Ptr(cls, id)).include('user').descending('createdAt');
  return (await R.paged(q, ctxOf(req).page, PAGE).find(M)).map((r) => ({ objectId: r.id, createdAt: R.iso(r.createdAt), user: R.userJson(r.get('user'), st) }));
}

Parse.Cloud.define('wpRaiseList', (req) => raiseList(req, 'wallpaper', 'Wallpaper', req.params.wid));
Parse.Cloud.define('feedRaiseList', (req) => raiseList(req, 'feed', 'Feed', req.params.feedid));

// ---- users --------------------------------------------------------------------------------------

async function userList(req, query, pick) {
  const st = await R.viewerState(req.user);
  const rows = await R.paged(query, ctxOf(req).page, PAGE).find(M);
  return rows.map((r) => R.userJson(pick ? r.get(pick) : r, st)).filter(Boolean);
}

Parse.Cloud.define('fansList', (req) =>
  userList(req, new Parse.Query('Follow').equalTo('follow', User(subjectId(req))).include('user').descending('createdAt'), 'user'));

Parse.Cloud.define('followUserList', (req) =>
  userList(req, new Parse.Query('Follow').equalTo('user', User(subjectId(req))).include('follow').descending('createdAt'), 'follow'));

Parse.Cloud.define('wpUserList', (req) => {
  if (!req.params.wid) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'wid required');
  return userList(req, new Parse.Query('Favorite').equalTo('wallpaper', Ptr('Wallpaper', req.params.wid)).include('user').descending('createdAt'), 'user');
});

function nameQuery(req) {
  return new Parse.Query(Parse.User).matches('name', escapeRegex(req.params.name), 'i').ascending('name');
}

Parse.Cloud.define('userSearch', (req) => userList(req, nameQuery(req)));

// FriendSearchCallback reads the first page as ParseUser objects.
// Only profile columns are read, so no account data (authData, username, email) goes out.
Parse.Cloud.define('friendSearch', async (req) => R.paged(nameQuery(req), ctxOf(req).page, PAGE)
  .select('name', 'avatar', 'color', 'country', 'sex', 'fans', 'follows', 'points', 'pubFeeds', 'isPrivate').find(M));

Parse.Cloud.define('follow', async (req) => {
  const me = needUser(req);
  const id = req.params.userid;
  if (!id || id === me.id) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'bad userid');
  const f = new Parse.Object('Follow');
  f.set('user', me);
  f.set('follow', User(id));
  await f.save(null, { sessionToken: me.getSessionToken() });
  return 'ok';
});

Parse.Cloud.define('unfollow', async (req) => {
  const me = needUser(req);
  const rows = await R.all(new Parse.Query('Follow').equalTo('user', me).equalTo('follow', User(req.params.userid)));
  await Parse.Object.destroyAll(rows, M);
  return 'ok';
});

// ---- a user's wallpapers and favourites ---------------------------------------------------------

Parse.Cloud.define('userWallpaperList', async (req) => {
  const ctx = ctxOf(req);
  const st = await R.viewerState(req.user);
  const q = new Parse.Query('Wallpaper').equalTo('user', User(subjectId(req))).include('user').descending('createdAt');
  return (await R.paged(q, ctx.page, PAGE).find(M)).map((w) => R.wallpaperJson(w, ctx.width, ctx.height, st));
});

Parse.Cloud.define('userFavoriteList', async (req) => {
  const ctx = ctxOf(req);
  const st = await R.viewerState(req.user);
  const q = new Parse.Query('Favorite').equalTo('user', User(subjectId(req))).include('user').include('wallpaper').include('wallpaper.user').descending('createdAt');
  return (await R.paged(q, ctx.page, PAGE).find(M)).filter((f) => f.get('wallpaper')).map((f) => ({
    objectId: f.id, createdAt: R.iso(f.createdAt), isSelected: false,
    wallpaper: R.wallpaperJson(f.get('wallpaper'), ctx.width, ctx.height, st), user: R.userJson(f.get('user'), st),
  }));
});

// ---- message centre (the caller's own messages) -------------------------------------------------

async function myFeeds(me) {
  return R.all(new Parse.Query('Feed').equalTo('user', me).select('objectId'));
}

Parse.Cloud.define('commentMsgList', async (req) => {
  const me = needUser(req);
  const ctx = ctxOf(req);
  const st = await R.viewerState(me);
  const q = new Parse.Query('FeedComment').containedIn('feed', await myFeeds(me)).notEqualTo('user', me)
    .include('user').include('feed').include('feed.user').include('feed.wallpaper').include('feed.wallpaper.user').descending('createdAt');
  const rows = await R.paged(q, ctx.page, PAGE).find(M);
  const out = [];
  for (const c of rows) out.push({ objectId: c.id, createdAt: R.iso(c.createdAt), user: R.userJson(c.get('user'), st), content: c.get('content') || '', feed: await R.feedJson(c.get('feed'), ctx, st) });
  await resetCounter(me, 'newCommentsOfFeed', req);
  return out;
});

Parse.Cloud.define('raiseMsgList', async (req) => {
  const me = needUser(req);
  const ctx = ctxOf(req);
  const st = await R.viewerState(me);
  const q = new Parse.Query('RaiseFeed').containedIn('feed', await myFeeds(me)).notEqualTo('user', me)
    .include('user').include('feed').include('feed.user').include('feed.wallpaper').include('feed.wallpaper.user').descending('createdAt');
  const rows = await R.paged(q, ctx.page, PAGE).find(M);
  const out = [];
  for (const r of rows) out.push({ objectId: r.id, createdAt: R.iso(r.createdAt), user: R.userJson(r.get('user'), st), content: '', feed: await R.feedJson(r.get('feed'), ctx, st) });
  await resetCounter(me, 'newRaisesOfFeed', req);
  return out;
});

Parse.Cloud.define('newFansMsgList', async (req) => {
  const me = needUser(req);
  const st = await R.viewerState(me);
  const q = new Parse.Query('Follow').equalTo('follow', me).include('user').descending('createdAt');
  const rows = await R.paged(q, ctxOf(req).page, PAGE).find(M);
  const out = rows.map((f) => ({ objectId: f.id, createdAt: R.iso(f.createdAt), user: R.userJson(f.get('user'), st), content: '' }));
  await resetCounter(me, 'newFans', req);
  return out;
});

// Messages to everyone (no 'to'), and signed in, the user's own too.
Parse.Cloud.define('systemMsgList', async (req) => {
  const me = req.user;
  const ctx = ctxOf(req);
  const st = await R.viewerState(me);
  const toAll = new Parse.Query('SystemMsg').doesNotExist('to');
  const q = (me ? Parse.Query.or(new Parse.Query('SystemMsg').equalTo('to', me), toAll) : toAll).include('user')
    .include('feed').include('feed.user').include('feed.wallpaper').include('feed.wallpaper.user').descending('createdAt');
  const rows = await R.paged(q, ctx.page, PAGE).find(M);
  const out = [];
  for (const m of rows) {
    out.push({
      objectId: m.id, createdAt: R.iso(m.createdAt), user: R.userJson(m.get('user'), st), content: m.get('content') || '',
      action: m.get('action') || 'android.intent.action.VIEW', title: m.get('title') || '', uri: m.get('uri') || R.CONTENT + '/page/feed/none.html',
      image: m.get('image') || null, feed: m.get('feed') ? await R.feedJson(m.get('feed'), ctx, st) : null,
    });
  }
  await resetCounter(me, 'newSystemMsg', req);
  return out;
});

// ---- publishing and sharing ---------------------------------------------------------------------

async function systemMsg(to, fields) {
  const m = new Parse.Object('SystemMsg');
  m.set('to', to);
  Object.keys(fields).forEach((k) => fields[k] !== undefined && m.set(k, fields[k]));
  const acl = new Parse.ACL();
  acl.setReadAccess(to.id, true);
  m.setACL(acl);
  await m.save(null, M);
  to.increment('newSystemMsg');
  await to.save(null, M);
}

// publishFeed {url, content, customData, uids, latitude, longitude}: a Wallpaper for the uploaded
// file plus its Feed; answers the feed id.
Parse.Cloud.define('publishFeed', async (req) => {
  const me = needUser(req);
  const p = req.params;
  if (!p.url) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'url required');
  const acl = new Parse.ACL(me);
  acl.setPublicReadAccess(true);
  const wp = new Parse.Object('Wallpaper');
  wp.set({ user: me, title: p.content || '', imageUrl: p.url, color: '888888', download: 0, favorite: 0, share: 0 });
  await wp.save(null, M);
  const feed = new Parse.Object('Feed');
  feed.set({ user: me, wallpaper: wp, content: p.content || '', customData: p.customData || null, raises: 0, comments: 0, status: 0 });
  if (p.latitude !== undefined && p.longitude !== undefined) feed.set('location', new Parse.GeoPoint(Number(p.latitude), Number(p.longitude)));
  feed.set('atUsers', Array.isArray(p.uids) ? p.uids : []);
  feed.setACL(acl);
  await feed.save(null, M);
  me.increment('pubFeeds');
  await me.save(null, M);
  for (const uid of feed.get('atUsers')) {
    await systemMsg(User(uid), { user: me, feed, title: 'You were mentioned', content: (me.get('name') || 'Someone') + ' mentioned you', action: 'android.intent.action.VIEW', uri: R.CONTENT + '/page/feed/' + feed.id + '.html' });
  }
  return feed.id;
});

// shareTo {fid, platform, fb_token | tw_token, tw_secret}: nothing is posted off this machine; the
// share is recorded and counted on the wallpaper.
Parse.Cloud.define('shareTo', async (req) => {
  const feed = await new Parse.Query('Feed').include('wallpaper').get(req.params.fid, M);
  const s = new Parse.Object('Share');
  s.set({ feed, platform: req.params.platform || '', user: req.user || undefined });
  await s.save(null, M);
  if (feed.get('wallpaper')) {
    feed.get('wallpaper').increment('share');
    await feed.get('wallpaper').save(null, M);
  }
  return 'ok';
});

// shareUrl {wid}: share text, title first, then the wallpaper's page URL (ShareResultCallback
// splits at "http").
Parse.Cloud.define('shareUrl', async (req) => {
  const wp = await new Parse.Query('Wallpaper').get(req.params.wid, M);
  wp.increment('share');
  await wp.save(null, M);
  return (wp.get('title') || 'Wallpaper') + ' ' + R.CONTENT + '/page/wallpaper/' + wp.id + '.html';
});

// ---- Instagram authorization stand-in -----------------------------------------------------------

const instagramStates = new Map();

Parse.Cloud.define('instagramAuthorize', async () => {
  const state = crypto.randomBytes(12).toString('hex');
  instagramStates.set(state, Date.now());
  return state;
});

// instagramCallback {code, state}: answers the access token of the local account named by code.
Parse.Cloud.define('instagramCallback', async (req) => {
  const { code, state } = req.params;
  if (!code) throw new Parse.Error(Parse.Error.OTHER_CAUSE, 'Authorization failed');
  if (state) {
    if (!instagramStates.has(state)) throw new Parse.Error(Parse.Error.OTHER_CAUSE, 'Authorization failed');
    instagramStates.delete(state);
  }
  return 'local-instagram-' + code;
});

// ---- triggers: owners, duplicates, links and counters -------------------------------------------

const OWNED = ['Favorite', 'RaiseFeed', 'FeedComment', 'Follow', 'Report', 'Feedback'];
const NEED_LOGIN = ['Favorite', 'RaiseFeed', 'FeedComment', 'Follow'];

/** Adds by to a counter of the row obj points at (never below 0), on a fresh copy of the row. */
async function bump(obj, key, by) {
  if (!obj || !obj.id) return;
  const row = await new Parse.Query(obj.className).get(obj.id, M).catch(() => null);
  if (!row) return;
  row.set(key, Math.max(0, (row.get(key) || 0) + by));
  await row.save(null, M);
}

/** The owner of the feed ptr points at, or null. */
async function feedOwner(ptr) {
  if (!ptr || !ptr.id) return null;
  const feed = await new Parse.Query('Feed').get(ptr.id, M).catch(() => null);
  return feed ? feed.get('user') : null;
}

OWNED.forEach((cls) => {
  Parse.Cloud.beforeSave(cls, async (req) => {
    const o = req.object;
    if (o.existed()) return;
    if (req.user && !req.master) o.set('user', req.user);
    if (NEED_LOGIN.includes(cls) && !o.get('user')) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'login required');
    if (cls === 'RaiseFeed' || cls === 'FeedComment') {
      // A row naming only a wallpaper gets that wallpaper's feed, and the other way round.
      if (o.get('feed') && !o.get('wallpaper')) {
        const f = await new Parse.Query('Feed').get(o.get('feed').id, M);
        if (f.get('wallpaper')) o.set('wallpaper', Ptr('Wallpaper', f.get('wallpaper').id));
      } else if (o.get('wallpaper') && !o.get('feed')) {
        const f = await new Parse.Query('Feed').equalTo('wallpaper', o.get('wallpaper')).ascending('createdAt').first(M);
        if (f) o.set('feed', Ptr('Feed', f.id));
      }
    }
    if (cls === 'Follow' && o.get('follow') && o.get('follow').id === o.get('user').id) {
      throw new Parse.Error(Parse.Error.INVALID_QUERY, 'cannot follow yourself');
    }
    const dupKey = { Favorite: 'wallpaper', RaiseFeed: o.get('feed') ? 'feed' : 'wallpaper', Follow: 'follow' }[cls];
    if (dupKey && o.get(dupKey)) {
      const n = await new Parse.Query(cls).equalTo('user', o.get('user')).equalTo(dupKey, o.get(dupKey)).count(M);
      if (n > 0) throw new Parse.Error(Parse.Error.DUPLICATE_VALUE, 'already done');
    }
    if (!o.getACL()) {
      const acl = new Parse.ACL(o.get('user') ? o.get('user') : undefined);
      acl.setPublicReadAccess(true);
      o.setACL(acl);
    }
  });
});

Parse.Cloud.afterSave('RaiseFeed', async (req) => {
  const o = req.object;
  if (req.original) return;
  await bump(o.get('feed'), 'raises', 1);
  await bump(o.get('wallpaper'), 'raises', 1);
  const owner = await feedOwner(o.get('feed'));
  if (owner && owner.id !== o.get('user').id) await bump(owner, 'newRaisesOfFeed', 1);
});

Parse.Cloud.afterSave('FeedComment', async (req) => {
  const o = req.object;
  if (req.original) return;
  await bump(o.get('feed'), 'comments', 1);
  const owner = await feedOwner(o.get('feed'));
  if (owner && owner.id !== o.get('user').id) await bump(owner, 'newCommentsOfFeed', 1);
});

Parse.Cloud.afterSave('Favorite', async (req) => {
  if (!req.original) await bump(req.object.get('wallpaper'), 'favorite', 1);
});

Parse.Cloud.afterDelete('Favorite', (req) => bump(req.object.get('wallpaper'), 'favorite', -1));

Parse.Cloud.afterSave('Follow', async (req) => {
  const o = req.object;
  if (req.original) return;
  await bump(o.get('user'), 'follows', 1);
  await bump(o.get('follow'), 'fans', 1);
  await bump(o.get('follow'), 'newFans', 1);
});

Parse.Cloud.afterDelete('Follow', async (req) => {
  await bump(req.object.get('user'), 'follows', -1);
  await bump(req.object.get('follow'), 'fans', -1);
});

Parse.Cloud.afterDelete('Feed', (req) => bump(req.object.get('user'), 'pubFeeds', -1));

// A new account gets the default profile counters and a welcome message.
Parse.Cloud.afterSave(Parse.User, async (req) => {
  if (req.original) return;
  const u = req.object;
  if (u.get('seedKey')) return;
  const greeted = await new Parse.Query('SystemMsg').equalTo('to', User(u.id)).equalTo('kind', 'welcome').count(M);
  if (greeted > 0) return;
  await systemMsg(User(u.id), { kind: 'welcome', title: 'Welcome', content: 'Welcome! Share your first picture.', action: 'android.intent.action.VIEW', uri: R.CONTENT + '/page/feed/welcome.html' });
});
