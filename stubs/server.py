#!/usr/bin/env python3
"""Stand-in for the utility's customer web service: python3 stubs/server.py PORT
Serves data.json's user and members: POST /<Method> with form parameters answers a JSON object,
or {"error": "..."} for a bad request. What a call changes is kept in memory."""
import itertools, json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")))
USER, MEMBERS, NEXT_NBR = DATA["user"], DATA["members"], itertools.count(2001)


class Bad(Exception):
    pass


def required(p, name, label):
    if not p.get(name, "").strip():
        raise Bad(label + ": The required field is empty.")
    return p[name].strip()


def member(p):
    if p.get("mbrsep") not in MEMBERS:
        raise Bad("Member: No member account " + p.get("mbrsep", "") + ".")
    return MEMBERS[p["mbrsep"]]


def AccountDtls(p):
    return {k: USER[k] for k in ("userName", "param498", "thirdParam_128", "menus")} | {"members": list(MEMBERS)}


def AccountInfo(p):
    return member(p)["info"]


def AccountLedger(p):
    return {"lines": member(p)["ledger"]}


def BudgetBilling(p):
    return member(p)["budgetBilling"]


def CSCaseDetail(p):
    cases = member(p)["cases"]
    found = [c for c in cases if c["caseNbr"] == p["caseNbr"]] if p.get("caseNbr") else [max(cases, key=lambda c: c["date"])]
    if not found:
        raise Bad("Case: No case " + p["caseNbr"] + ".")
    return found[0]


def Arrangements(p):
    return {"arrangements": [{"arrangeNbr": n, "status": a["status"], "amount": a["amount"]} for n, a in member(p)["arrangements"].items()]}


def ArrangementDetails(p):
    nbr = p.get("arrangeNbr", "")
    if nbr not in member(p)["arrangements"]:
        raise Bad("Arrangement: No arrangement " + nbr + ".")
    return {"arrangeNbr": nbr, "installments": member(p)["arrangements"][nbr]["installments"]}


def CreateArrangement(p):
    arrangements = member(p)["arrangements"]
    amount, due = required(p, "amount", "Amount"), required(p, "dueDate", "Due Date")
    try:
        amount = "%.2f" % float(amount.replace(",", "").lstrip("$"))
    except ValueError:
        raise Bad("Amount: Must be a number.")
    if float(amount) <= 0:
        raise Bad("Amount: The value should be greater than zero.")
    nbr = "A-%d" % next(NEXT_NBR)
    arrangements[nbr] = {"status": "Pending", "amount": amount, "installments": [{"dueDate": due, "amount": amount}]}
    return {"arrangeNbr": nbr}


def ChangePassword(p):
    if p.get("userName") != USER["userName"] or p.get("oldPassword") != USER["password"]:
        raise Bad("Current Password: The user name or password is incorrect.")
    USER["password"] = required(p, "newPassword", "New Password")
    return {}


METHODS = {f.__name__: f for f in (AccountDtls, AccountInfo, AccountLedger, BudgetBilling, CSCaseDetail,
                                   Arrangements, ArrangementDetails, CreateArrangement, ChangePassword)}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode()
        params = {k: v[0] for k, v in parse_qs(body).items()}
        try:
            if self.path.strip("/") not in METHODS:
                raise Bad("Unknown method " + self.path + ".")
            status, reply = 200, METHODS[self.path.strip("/")](params)
        except Bad as e:
            status, reply = 400, {"error": str(e)}
        data = json.dumps(reply).encode()
        self.send_response(status)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    server = HTTPServer(("localhost", int(sys.argv[1])), Handler)
    print("serving on port", sys.argv[1], flush=True)
    server.serve_forever()
