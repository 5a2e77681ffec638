// Local stand-ins of the sign-in providers' web endpoints that the app reaches by URL:
// Twitter's REST calls after a sign-in (settings twitter_api_url = http://127.0.0.1:1337/twitter/1.1)
// and Instagram's authorize page, which hands a code for the local account straight back to the
// redirect URI. The account data are those of localsignin.LocalAccounts (stubs/java).
'use strict';
const express = require('express');
const Parse = require('parse/node');
const R = require('./render');

const INSTAGRAM_ID = '500000000000001';

function router() {
  const r = express.Router();

  // users/show.json?user_id=<id>: the Parse user signed in with that Twitter id, if any.
  r.get('/twitter/1.1/users/show.json', async (req, res) => {
    const id = String(req.query.user_id || '');
    const u = await new Parse.Query(Parse.User).equalTo('authData.twitter.id', id).first(R.M).catch(() => null);
    const color = (parseInt(id.slice(-6), 10) % 0xffffff).toString(16).padStart(6, '0');
    res.json({ id_str: id, screen_name: 'local_twitter_' + id.slice(-4), name: (u && u.get('name')) || 'Local twitter user', profile_image_url: (u && u.get('avatar')) || R.img(color, 160, 160) });
  });

  r.post('/twitter/1.1/friendships/create.json', (req, res) => {
    res.json({ screen_name: String(req.query.screen_name || ''), following: true });
  });

  // Instagram authorize: redirects at once to redirect_uri with the local account's code.
  r.get('/instagram/oauth/authorize', (req, res) => {
    const uri = String(req.query.redirect_uri || R.HOST + '/instagram/callback');
    const sep = uri.includes('?') ? '&' : '?';
    let target = uri + sep + 'code=' + INSTAGRAM_ID;
    if (req.query.state) target += '&state=' + encodeURIComponent(String(req.query.state));
    res.redirect(302, target);
  });

  r.get('/instagram/callback', (req, res) => res.type('text/plain').send('signed in\n'));

  return r;
}

module.exports = { router };
